/*
 * Innermost level of the sent-records list: each row shows a recipient's avatar, nickname,
 * received amount with a "元" suffix in content_black, and the envelope message. The payment-method
 * icon and time are hidden on every row, and v_my_new_child is removed on the last row.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.FinanceUseInfoBean;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.AppUtils;

import java.util.List;

/**
 * 我已发放的子属性数据适配器
 */
public class HasBeenSendContentAdapter extends BaseQuickAdapter<FinanceUseInfoBean.DatailsFcl, BaseViewHolder> {


    public HasBeenSendContentAdapter(List<FinanceUseInfoBean.DatailsFcl> list) {
        super(R.layout.item_my_new_bill_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceUseInfoBean.DatailsFcl dailyTotalPriceBean) {


        //头像
        ImageView MoneyIv = helper.getView(R.id.MoneyIv);
        //微信支付宝类型
        ImageView iv_payment_method = helper.getView(R.id.iv_payment_method);
        // Hidden on every bind, so this layout never shows a payment-method icon or time here.
        iv_payment_method.setVisibility(View.GONE);
        //时间
        TextView time_Tv = helper.getView(R.id.Money_Time_Tv);
        time_Tv.setVisibility(View.GONE);


        View v_my_new_child = helper.getView(R.id.v_my_new_child);

        //设置头像
        MyFunc.displayImage(dailyTotalPriceBean.getAvatar(), MoneyIv);

        //设置用户昵称
        helper.setText(R.id.Money_UserNameTv, dailyTotalPriceBean.getUname());

        //设置收到的红包
        helper.setText(R.id.Money_PriceTv, dailyTotalPriceBean.getBonus_money() + "元");
        helper.setTextColor(R.id.Money_PriceTv, AppUtils.getColor(R.color.content_black));

        //设置红包留言
        helper.setText(R.id.Message_Tv, dailyTotalPriceBean.getBonus_msg());

        // Uses the base adapter's own list. GONE takes the view out of the layout, unlike the
        // INVISIBLE used by the other adapters, so the last row gives up that space.
        if (getData().indexOf(dailyTotalPriceBean) == getData().size() - 1) {
            v_my_new_child.setVisibility(View.GONE);
        } else {
            v_my_new_child.setVisibility(View.VISIBLE);

        }
    }
}
