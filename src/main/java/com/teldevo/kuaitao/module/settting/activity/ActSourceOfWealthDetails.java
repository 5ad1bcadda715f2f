package com.teldevo.kuaitao.module.settting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.bean.LabelBean;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.Tools;

import java.util.List;

/**
 * 商家详情：展示店铺（财源）资料，电话可拨打，地址可在地图上查看
 */
public class ActSourceOfWealthDetails extends BaseActivity {

    private static final String BEAN = "sourceOfWealthDetailsBean";
    private static final String IMG = "img";

    /**
     * The bean is read back with getSerializableExtra. img is shown separately as the header
     * image.
     */
    public static void start(Context context, SourceOfWealthDetailsBean bean, String img) {
        Intent intent = new Intent(context, ActSourceOfWealthDetails.class);
        intent.putExtra(BEAN, bean);
        intent.putExtra(IMG, img);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_source_of_wealth_details);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("商家详情");

        SourceOfWealthDetailsBean bean = (SourceOfWealthDetailsBean) getIntent().getSerializableExtra(BEAN);
        // With no bean or no data, a dialog is shown and onCreate stops, so none of the views
        // below are filled.
        if (bean == null || bean.getData() == null) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui), true);
            return;
        }
        final SourceOfWealthDetailsBean.DataBean data = bean.getData();

        MyFunc.displayImage(getIntent().getStringExtra(IMG), (ImageView) findViewById(R.id.iv_img),
                R.drawable.default_loading_rectangle_img, R.drawable.default_null_rectangle_img);
        MyFunc.displayImage(data.getBusiness_avatr(), (ImageView) findViewById(R.id.iv_avatar));
        ((TextView) findViewById(R.id.tv_name)).setText(data.getName());
        ((TextView) findViewById(R.id.tv_industry)).setText(getIndustryName(data));
        ((TextView) findViewById(R.id.tv_time)).setText(getBusinessHours(data));

        TextView tv_phone = findViewById(R.id.tv_phone);
        tv_phone.setText(data.getPhone());
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.phoneCall(ActSourceOfWealthDetails.this, data.getPhone());
            }
        });

        TextView tv_address = findViewById(R.id.tv_address);
        // Location and address are joined with nulls treated as empty. For example, location "A"
        // with a null address shows "A".
        tv_address.setText((data.getLocation() == null ? "" : data.getLocation()) + (data.getAddress() == null ? "" : data.getAddress()));
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One of the two is enough to open the map; only when both are empty is the dialog
                // shown instead.
                if (JudgeStringUtil.isEmpty(data.getLocation()) && JudgeStringUtil.isEmpty(data.getAddress())) {
                    showDialogOneButton("暂无相关地址");
                    return;
                }
                LocationShowActivity.start(ActSourceOfWealthDetails.this, data.getName(), data.getLocation(), data.getAddress());
            }
        });

        addLabels((LinearLayout) findViewById(R.id.shop_label_layout), data.getShoplabel(), false);
        addLabels((LinearLayout) findViewById(R.id.color_label_layout), data.getColor_shoplabel(), true);
    }

    /**
     * Returns the name of the first industry whose industry_id equals the shop's id. Returns "" if
     * the id is null, the list has no data, or nothing matches.
     */
    private String getIndustryName(SourceOfWealthDetailsBean.DataBean data) {
        if (data.getIndustry_id() != null && JudgeArrayUtil.isHasData(data.getIndustry())) {
            for (SourceOfWealthDetailsBean.DataBean.IndustryBean industry : data.getIndustry()) {
                if (data.getIndustry_id().equals(industry.industry_id)) {
                    return industry.industry_name;
                }
            }
        }
        return "";
    }

    /**
     * shoptype "1" 为24小时营业，否则为一段或上午、下午两段时间
     */
    private String getBusinessHours(SourceOfWealthDetailsBean.DataBean data) {
        // An empty shoptype is shown as 24-hour opening as well.
        if (JudgeStringUtil.isEmpty(data.getShoptype()) || "1".equals(data.getShoptype())) {
            return "24小时营业";
        }
        // "08:00","12:00","14:00","18:00" gives "08:00-12:00 14:00-18:00". With only the second
        // pair, the leading space is trimmed to give "14:00-18:00". With neither pair, the result
        // is "".
        String time = "";
        if (JudgeStringUtil.isHasData(data.getStarttime()) && JudgeStringUtil.isHasData(data.getEndtime())) {
            time = data.getStarttime() + "-" + data.getEndtime();
        }
        if (JudgeStringUtil.isHasData(data.getStarttime_two()) && JudgeStringUtil.isHasData(data.getEndtime_two())) {
            time = time + " " + data.getStarttime_two() + "-" + data.getEndtime_two();
        }
        return time.trim();
    }

    /**
     * 店铺标签为灰色；特色标签按 is_fill 填充或描边，颜色不带"#"
     */
    private void addLabels(LinearLayout layout, List<LabelBean> labels, boolean colored) {
        // Clears earlier views so that calling this again does not duplicate the labels.
        layout.removeAllViews();
        // A null or empty list hides the whole row.
        if (!JudgeArrayUtil.isHasData(labels)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        for (LabelBean label : labels) {
            View view = View.inflate(this, R.layout.item_shangjia_shezhi_list_item_tab, null);
            LinearLayout tabLayout = view.findViewById(R.id.tabLayout);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(label.getOrdinary_label());
            if (!colored) {
                tv_title.setTextColor(getResources().getColor(R.color.grey_777));
                tv_title.setBackgroundColor(Color.parseColor("#dddddd"));
                tabLayout.setBackgroundColor(Color.parseColor("#dddddd"));
            } else if ("1".equals(label.getIs_fill())) {
                tv_title.setTextColor(getResources().getColor(R.color.white));
                // Color.parseColor throws if "#" plus the value is not a valid color. The server
                // value must be bare hex, for example "ff6600" giving "#ff6600".
                tv_title.setBackgroundColor(Color.parseColor("#" + label.getColor()));
                tabLayout.setBackgroundColor(Color.parseColor("#" + label.getColor()));
            } else {
                tv_title.setTextColor(Color.parseColor("#" + label.getColor()));
                tv_title.setBackgroundColor(getResources().getColor(R.color.white));
                // The text background is white while tabLayout takes the label color, so the color
                // shows only where tabLayout is not covered by the text.
                tabLayout.setBackgroundColor(Color.parseColor("#" + label.getColor()));
            }
            layout.addView(view);
        }
    }
}
