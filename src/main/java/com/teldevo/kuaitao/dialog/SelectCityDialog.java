/*
 * Shows a full-screen province, city and district picker built from the City.txt asset, which is
 * parsed as a JSON array of AddressBean. The list container llt_content is refilled at each step:
 * provinces first, then the chosen province's cities, then, with three tiers, the chosen city's
 * districts. The three header TextViews show the picks so far, which are kept in the province,
 * city and area fields. The final pick goes to both SelectedAreaInterface methods and the dialog
 * dismisses. Tapping the province or city header steps back to that level.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.AddressBean;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.utils.AppUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class SelectCityDialog extends com.teldevo.kuaitao.dialog.BaseDialog
        implements View.OnClickListener {
    Activity mContext;
    private LinearLayout mRootLl;
    private View mClose;
    private LinearLayout llt_content;
    private TextView tv_province, tv_city, tv_area;


    /**
     * Parsed on each content-view build; getProvinceView iterates it directly.
     */
    private List<AddressBean> addressBeans;
    /**
     * The province whose cities were last listed; tapping the city header rebuilds its list from
     * here.
     */
    AddressBean backupsCity;
    String province, city, area;
    /**
     * Must be set through onInitInterface before a final pick, because the click handlers call it
     * directly.
     */
    private SelectCityDialog.SelectedAreaInterface mInterface;
    // 两级或三级
    private int mTiers = 3;

    /**
     * Both methods receive each final pick, the first with the names concatenated and the second
     * with them separate; with two tiers, area is the empty string.
     */
    public interface SelectedAreaInterface {
        void selectedValue(String address);

        void selectedValue(String province, String city, String area);
    }

    public SelectCityDialog() {

    }

    /**
     * Only 2 and 3 change the flow; with any other value, a city tap updates the headers but
     * neither reports a result nor moves on.
     */
    public SelectCityDialog(int tiers) {
        mTiers = tiers;
    }

    /**
     * [对外接口]
     */
    public void onInitInterface(SelectCityDialog.SelectedAreaInterface selectedAreaInterface) {
        mInterface = selectedAreaInterface;
    }


    @Override
    public void onShowListener() {

    }

    @Override
    public void onDismissListener() {

    }

    @Override
    public View getContentViewCus(Activity activity) {
        // mContext is set first because initData, onMeasure and the list builders read resources
        // and services through it.
        this.mContext = activity;
        View view = initView(activity);
        // initView must run before the rest so the views exist, and initData must run before
        // getProvinceView, which walks addressBeans.
        initData();
        onMeasure();
        getProvinceView();
        initListener();
        return view;
    }

    private void initData() {
        StringBuilder datas = new StringBuilder();
        try {
            AssetManager am = mContext.getResources().getAssets();
            InputStream is = am.open("City.txt");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            // Lines are joined with no separator, so a file split as "[{" and "}]" becomes "[{}]";
            // this suits JSON, where line breaks between tokens carry no meaning.
            while ((line = br.readLine()) != null) {
                datas.append(line);
            }
            br.close();
            isr.close();
            is.close();
        } catch (IOException e) {
            // On an IOException the stack trace is printed and whatever text was gathered is still
            // passed to the parser below.
            e.printStackTrace();
        }
        addressBeans = MyFunc.jsonArray(datas.toString(), AddressBean.class);
    }

    private View initView(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_select_city, null);
        mRootLl = (LinearLayout) view.findViewById(R.id.DialogPay_RootLl);
        mClose = view.findViewById(R.id.v_close);
        llt_content = view.findViewById(R.id.llt_content);

        tv_province = view.findViewById(R.id.tv_province);
        tv_city = view.findViewById(R.id.tv_city);
        tv_area = view.findViewById(R.id.tv_area);
        return view;
    }

    /**
     * [测量取值]
     */
    private void onMeasure() {
        mRootLl.setPadding(0, 0, 0, 0);
        mRootLl.setLayoutParams(new LinearLayout.LayoutParams(AppUtil.getScreenWidth(), StatusBarUtil.getFullScreenHeight()));
        mRootLl.setBackgroundColor(mContext.getResources().getColor(R.color.half_transparent));
        // Drawable alpha runs from 0 to 255, so 120 leaves the backdrop a little under half
        // opaque.
        mRootLl.getBackground().setAlpha(120);
    }

    private void initListener() {
        mClose.setOnClickListener(this);
        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_area.setOnClickListener(this);
    }

    /**
     * 获取省份
     */
    private void getProvinceView() {
        // Clears the previous level's rows first; each new row is inflated from item_select_city
        // and carries its bean as the tag, which the click handler reads back.
        llt_content.removeAllViewsInLayout();
        for (AddressBean addressBean : addressBeans) {
            TextView tv = (TextView) ((LayoutInflater) mContext.getSystemService("layout_inflater")).inflate(R.layout.item_select_city, null);
            tv.setText(addressBean.getName());
            tv.setTag(addressBean);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressBean addressBean = (AddressBean) v.getTag();
                    province = addressBean.getName();
                    tv_province.setText(province);
                    tv_province.setTextColor(mContext.getResources().getColor(R.color.content_black));
                    // The city header becomes the red prompt and the area header empties, marking
                    // city as the next choice.
                    tv_city.setText("请选择");
                    tv_city.setTextColor(mContext.getResources().getColor(R.color.red_theme));
                    tv_area.setText("");
                    getCityView(addressBean);
                }
            });
            llt_content.addView(tv);
        }
    }

    /**
     * 获取城市
     */
    private void getCityView(AddressBean addressBean) {
        backupsCity = addressBean;
        llt_content.removeAllViewsInLayout();
        for (AddressBean.City city : addressBean.getCity()) {
            TextView tv = (TextView) ((LayoutInflater) mContext.getSystemService("layout_inflater")).inflate(R.layout.item_select_city, null);
            tv.setText(city.getName());
            tv.setTag(city);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressBean.City city = (AddressBean.City) v.getTag();
                    SelectCityDialog.this.city = city.getName();
                    tv_city.setText(SelectCityDialog.this.city);
                    tv_city.setTextColor(mContext.getResources().getColor(R.color.content_black));
                    // The area header becomes the next-choice prompt; the two-tier branch below
                    // blanks it again.
                    tv_area.setText("请选择");
                    tv_area.setTextColor(mContext.getResources().getColor(R.color.red_theme));
                    // With two tiers, area is reset to "" so the joined string ends at the city.
                    if (mTiers == 2) {
                        tv_area.setText("");
                        area = "";
                        mInterface.selectedValue(province + SelectCityDialog.this.city + area);
                        mInterface.selectedValue(province, SelectCityDialog.this.city, area);
                        dismiss();
                    } else if (mTiers == 3) {
                        getAreaView(city);
                    }
                }
            });
            llt_content.addView(tv);
        }
    }

    /**
     * 获取区
     */
    private void getAreaView(AddressBean.City city) {
        llt_content.removeAllViewsInLayout();
        for (String areaName : city.getArea()) {
            TextView tv = (TextView) ((LayoutInflater) mContext.getSystemService("layout_inflater")).inflate(R.layout.item_select_city, null);
            tv.setText(areaName);
            tv.setTag(areaName);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    area = ViewUtils.getTag(v);
                    tv_area.setText(area);
                    tv_area.setTextColor(mContext.getResources().getColor(R.color.content_black));
                    // The names are joined with no separator, so province A, city B and district C
                    // give "ABC".
                    mInterface.selectedValue(province + SelectCityDialog.this.city + area);
                    mInterface.selectedValue(province, SelectCityDialog.this.city, area);
                    dismiss();
                }
            });
            llt_content.addView(tv);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close view and the province and city headers are handled; tv_area is registered
        // but falls through and does nothing.
        switch (v.getId()) {
            case R.id.v_close:
                dismiss();
                break;
            case R.id.tv_province:
                // Clears all three picks; backupsCity is kept, so a later city header tap still
                // lists the last province's cities.
                province = city = area = "";
                tv_province.setText("请选择");
                tv_province.setTextColor(mContext.getResources().getColor(R.color.red_theme));
                tv_city.setText("");
                tv_area.setText("");
                getProvinceView();
                break;
            case R.id.tv_city:
                if (backupsCity == null) {
                    break;
                }
                // Keeps the province but clears city and district before returning to the
                // remembered province's city list.
                city = area = "";
                tv_city.setText("请选择");
                tv_city.setTextColor(mContext.getResources().getColor(R.color.red_theme));
                tv_area.setText("");
                // backupsCity is null until a province has been picked, so tapping the city header
                // first does nothing.
                getCityView(backupsCity);
                break;
        }
    }

}
