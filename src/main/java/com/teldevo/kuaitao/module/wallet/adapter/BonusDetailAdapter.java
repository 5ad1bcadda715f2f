/*
 * Binds each received red-envelope entry to an item_bonus_detail row: avatar, user name, receive
 * time and an amount formatted to two decimals with a "元" suffix, after any commas are removed
 * from the raw amount. The v_bonus_detail layout is made invisible on the last entry of the list
 * and visible on every other row.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.BonusDetailBean;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.MoneyUtil;

import java.util.List;

/**
 * 红包详情适配器
 */
public class BonusDetailAdapter extends BaseQuickAdapter<BonusDetailBean.DataBean.HasGetBonusListBean, BaseViewHolder> {
    /**
     * Same list object handed to the base adapter; it is read only to find whether a bean is the
     * last entry.
     */
    private List<BonusDetailBean.DataBean.HasGetBonusListBean> data;
    int position;

    public BonusDetailAdapter(List<BonusDetailBean.DataBean.HasGetBonusListBean> data) {
        super(R.layout.item_bonus_detail, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BonusDetailBean.DataBean.HasGetBonusListBean dataBean) {

        //基布局
        LinearLayout rl_message = helper.getView(R.id.v_bonus_detail);
        //设置用户头像
        MyFunc.displayImage(dataBean.getAvatar(), (ImageView) helper.getView(R.id.bonusDetail_UserIconIv));
        //设置用户名字
        helper.setText(R.id.bonusDetail_UserNameTv, dataBean.getUser_name());
        //设置时间
        helper.setText(R.id.bonusDetail_TimeTv, dataBean.getGet_time());
        //设置价格
        helper.setText(R.id.bonusDetail_PriceTv, MoneyUtil.formatTwoMoney(dataBean.getBonus_money().replaceAll(",", "")) + "元");


        // Recomputed on every bind. indexOf returns the first element equal to the bean, so with
        // three entries the last index is 2, and only the bean found at index 2 gets INVISIBLE,
        // which hides the layout but keeps its space.
        position = data.size() - 1;
        if (data.indexOf(dataBean) == position) {
            rl_message.setVisibility(View.INVISIBLE);
        } else {
            rl_message.setVisibility(View.VISIBLE);
        }


    }
}
