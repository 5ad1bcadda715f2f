/*
 * Shows each VIP rule of a plan as a list row with an icon, a main title and a subtitle. convert
 * loads the icon with loading and empty placeholder images and sets both texts for the bound rule.
 */
package com.teldevo.kuaitao.module.vip.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.PersonalVipDetail;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.StringUtils;

import java.util.List;

public class MenBerTypePrivilegeAdapter extends BaseQuickAdapter<PersonalVipDetail.DataBean.VipBean.VipRuleBean, BaseViewHolder> {

    /**
     * Rows are inflated from item_menber_rule, and data supplies one VipRuleBean per row.
     */
    public MenBerTypePrivilegeAdapter(List<PersonalVipDetail.DataBean.VipBean.VipRuleBean> data ) {
        super(R.layout.item_menber_rule,  data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalVipDetail.DataBean.VipBean.VipRuleBean item) {
        ImageView ivFragmentMenberImageview = helper.getView(R.id.iv_fragment_menber_imageview);
        TextView tvFragmentMenberTextview = helper.getView(R.id.tv_fragment_menber_textview);
        TextView tvFragmentMenberTextview1 = helper.getView(R.id.tv_fragment_menber_textview1);
        // The first drawable is shown while the icon loads and the second when no icon is
        // available.
        MyFunc.displayImage(item.getIcon(), ivFragmentMenberImageview,
                R.drawable.default_loading_square_img_120,
                R.drawable.default_null_square_img_120);
        tvFragmentMenberTextview.setText(StringUtils.isEmptyValue(item.getMaintitle()));
        tvFragmentMenberTextview1.setText(StringUtils.isEmptyValue(item.getSubtitle()));

    }


}
