/*
 * Fills bill rows by inflating views by hand into the content container of item_my_new_bill. The
 * layout depends on the static ActMyBill.dateType. With "1", a row shows one bill entry built by
 * setViewData. With any other value, a row shows an accordion: a header with the date and signed
 * total, over one nested accordion per ParsingCompleteData, each holding its entry views. Each
 * entry view opens ActBillCouponDetail with its serial number when tapped. An access of "1" is
 * shown with a minus sign in content_black; any other value gets a plus sign in red_theme.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.MyBillBean;
import com.teldevo.kuaitao.module.wallet.activity.ActBillCouponDetail;
import com.teldevo.kuaitao.module.wallet.activity.ActMyBill;
import com.teldevo.kuaitao.myutil.MyFunc;

import java.util.List;

/**
 * 我的账单 适配器
 */
public class MyBillAdapter extends BaseQuickAdapter<MyBillBean.ShowToAdapterData, BaseViewHolder> {


    public MyBillAdapter(List<MyBillBean.ShowToAdapterData> data, String style) {
        super(R.layout.item_my_new_bill, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyBillBean.ShowToAdapterData dataValue) {


        // The content container is cleared before adding, so a recycled row keeps no earlier
        // children.
        if (ActMyBill.dateType.equals("1")) {
            // The container is emptied before anything is added, so a recycled row keeps no views
            // from an earlier bind.
            LinearLayout linearLayout = helper.getView(R.id.content);
            linearLayout.removeAllViews();
            // A null bean leaves the row empty.
            if (dataValue.getBean() != null) {
                linearLayout.addView(setViewData(dataValue.getBean()));
            }
        } else {
            LinearLayout linearLayoutx = helper.getView(R.id.content);
            linearLayoutx.removeAllViews();

            // Inflated with no parent, so the root's layout_ attributes are not applied; the later
            // addView gives it default parameters.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_new_bill_child_accordion, null);

            RelativeLayout v_item_my_new_bill_child_parent = view.findViewById(R.id.item_my_new_bill_child_parent);
            TextView v_date = view.findViewById(R.id.v_date);
            TextView v_money = view.findViewById(R.id.v_money);
            v_date.setText(dataValue.getDate());
            // This unsigned total is replaced below by the signed text.
            v_money.setText(dataValue.getTotalMoney());
            // Only the outer accordion hides this part; the nested copies below leave it as
            // inflated.
            v_item_my_new_bill_child_parent.setVisibility(View.GONE);
            String moneyText;
            // For example, access "1" with total "12.50" shows "-12.50元" in black; access "0"
            // shows "+12.50元" in red.
            if (dataValue.getAccess().equals("1")) {
                moneyText = "-" + dataValue.getTotalMoney() + "元";
                v_money.setTextColor(mContext.getResources().getColor(R.color.content_black));
            } else {
                moneyText = "+" + dataValue.getTotalMoney() + "元";
                v_money.setTextColor(mContext.getResources().getColor(R.color.red_theme));
            }
            v_money.setText(moneyText);
            LinearLayout llt_accordion_List = view.findViewById(R.id.llt_accordion_List);


            // Each group inflates another copy of the same accordion layout and nests it in the
            // outer copy's llt_accordion_List, giving two levels built from one layout.
            for (MyBillBean.ParsingCompleteData bean : dataValue.getParsingDataList()) {
                View item_my_child_accordion = LayoutInflater.from(mContext).inflate(R.layout.item_my_new_bill_child_accordion, null);
                LinearLayout child_llt_accordion_List = item_my_child_accordion.findViewById(R.id.llt_accordion_List);
                TextView child_v_date = item_my_child_accordion.findViewById(R.id.v_date);
                TextView child_v_money = item_my_child_accordion.findViewById(R.id.v_money);
                child_v_date.setText(bean.getDate());
                String child_moneyText;
                // Same sign and colour rule as the header, applied to the group total.
                if (bean.getAccess().equals("1")) {
                    child_moneyText = "-" + bean.getTotalMoney() + "元";
                    child_v_money.setTextColor(mContext.getResources().getColor(R.color.content_black));
                } else {
                    child_moneyText = "+" + bean.getTotalMoney() + "元";
                    child_v_money.setTextColor(mContext.getResources().getColor(R.color.red_theme));

                }
                child_v_money.setText(child_moneyText);
                // Entries are added in list order, each as a new view from setViewData.
                for (MyBillBean.MyBillContentBean value : bean.getDetailList()) {
                    child_llt_accordion_List.addView(setViewData(value));
                }
                // Groups are added in list order under the outer header.
                llt_accordion_List.addView(item_my_child_accordion);
            }

            linearLayoutx.addView(view);
        }

    }

    /**
     * Builds one detached entry view: avatar, action text, time, signed money with "元", and
     * remark. Tapping rlt_content opens the detail screen for the entry's serial number. The
     * caller has to add the returned view to a parent.
     */
    private View setViewData(MyBillBean.MyBillContentBean billContentBean) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_my_new_bill_child, null);

        //昵称简介
        TextView account_money_name = inflate.findViewById(R.id.Money_UserNameTv);
        //时间
        TextView account_money_time = inflate.findViewById(R.id.Money_Time_Tv);
        //金额
        TextView account_money_price = inflate.findViewById(R.id.Money_PriceTv);
        //内容简介
        TextView account_money_msg = inflate.findViewById(R.id.Message_Tv);
        //头像
        ImageView account_money_icon_iv = inflate.findViewById(R.id.MoneyIv);

        View rlt_content = inflate.findViewById(R.id.rlt_content);

        // The serial number rides on the view as its tag; the click handler reads it back, so the
        // listener needs no captured bean.
        rlt_content.setTag(billContentBean.getSerial_number());
        //设置头像
        MyFunc.displayImage(billContentBean.getAvatar(), account_money_icon_iv);

        //设置昵称简介
        account_money_name.setText(billContentBean.getAction());
        //设置时间
        account_money_time.setText(billContentBean.getCtime());
        String priceText;
        //设置金额，判断收入还是支出
        if (billContentBean.getAccess().equals("1")) {
            priceText = "-" + billContentBean.getMoney() + "元";
            account_money_price.setTextColor(mContext.getResources().getColor(R.color.content_black));
        } else {
            priceText = "+" + billContentBean.getMoney() + "元";
            account_money_price.setTextColor(mContext.getResources().getColor(R.color.red_theme));
        }
        account_money_price.setText(priceText);
        //内容备注
        account_money_msg.setText(billContentBean.getRemark());

        rlt_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is turned into text with toString, so the value passed is the serial
                // number's string form.
                String serial_number = view.getTag().toString();
                Intent intent = new Intent(mContext, ActBillCouponDetail.class);
                // The detail screen receives the serial number under the "serial_number" extra
                // key.
                intent.putExtra("serial_number", serial_number);
                mContext.startActivity(intent);
            }
        });
        return inflate;
    }


}
