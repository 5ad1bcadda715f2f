/*
 * Binds single payout entries inside a day group: type name, time of day, a negative amount, a "发送
 * x元-n个" summary, avatar, a QR-code mark, an envelope-type icon and a payment-channel icon. A
 * click on rl_panrent hands the row's bean to OnClickPanrentViewListener, which
 * FinancialDayContentAdapter sets right after creating this adapter. The v_bonus_detail layout is
 * made invisible on the last entry, as in BonusDetailAdapter.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.FinancialCyBean;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;

import java.util.List;

public class FinancialContentAdapter extends BaseQuickAdapter<FinancialCyBean.FinancialCyItemBean, BaseViewHolder> {
    /**
     * Same list the base adapter was given; used only for the last-entry check.
     */
    List<FinancialCyBean.FinancialCyItemBean> data;
    Context mcontext;
    /**
     * Written on every bind and shared by all rows.
     */
    int position;
    OnClickPanrentViewListener onClickPanrentViewListener;

    public FinancialContentAdapter(Context context, List<FinancialCyBean.FinancialCyItemBean> list) {
        super(R.layout.item_money_state, list);
        this.mcontext = context;
        data = list;
    }

    public void setOnClickPanrentViewListener(OnClickPanrentViewListener onClickPanrentViewListener) {
        this.onClickPanrentViewListener = onClickPanrentViewListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialCyBean.FinancialCyItemBean contentsBean) {

        //基布局
        LinearLayout rl_message = helper.getView(R.id.v_bonus_detail);
        RelativeLayout rl_panrent = helper.getView(R.id.rl_panrent);
        ImageView iv_money_type = helper.getView(R.id.iv_money_type);
        ImageView iv_user_info_type = helper.getView(R.id.iv_user_info_type);
        // The bean is stored on the view each bind, and the click reads it back from the tag, so
        // the reported bean is the one this row currently shows.
        rl_panrent.setTag(contentsBean);
        rl_panrent.setOnClickListener(v -> {
            FinancialCyBean.FinancialCyItemBean bean = (FinancialCyBean.FinancialCyItemBean) v.getTag();
            // Called without a null check, so the listener has to be set before a row can be
            // clicked.
            onClickPanrentViewListener.onClickPanrentView(bean);
        });
        //设置商家发放
        helper.setText(R.id.Money_UserNameTv, contentsBean.getType_name());


        // When send_time contains a space only the second space-separated piece is shown, e.g. "d
        // 12:30" becomes "12:30"; otherwise the raw value is set.
        String send_time = contentsBean.getSend_time();
        //设置时间
        helper.setText(R.id.Money_Time_Tv, JudgeStringUtil.isHasData(send_time) && send_time.contains(" ") ? send_time.split(" ")[1] : send_time);

        // Always prefixed with a minus sign, whatever the value of total_amount.
        helper.setText(R.id.Money_PriceTv, "-" + DecimalFormatUtil.keep2Decimal(contentsBean.getTotal_amount()));

        //设置发送金额和个数
        helper.setText(R.id.Message_Tv, "发送" + DecimalFormatUtil.keep2Decimal(String.valueOf(contentsBean.getTotal_amount())) + "元-" + contentsBean.getBonus_many() + "个");

        //用户头像
        ImageView userHead = helper.getView(R.id.iv_money_state_head);

        // Avatar loading is left to MyFunc.displayImage.
        MyFunc.displayImage(contentsBean.getAvatar(), userHead);

        //是否二维码
        helper.setVisible(R.id.v_is_qrcode, contentsBean.getIs_qrcode() == 1);

        //红包类型
        if (contentsBean.getBonus_type() == 1) {
            //普通红包
            iv_user_info_type.setImageResource(R.mipmap.icon_red_envelop_normber);
        } else if (contentsBean.getBonus_type() == 2) {
            //拼手气红包
            iv_user_info_type.setImageResource(R.mipmap.icon_red_envelop_spell);
        }

        //收支类型
        if (contentsBean.getIs_qrcode() == 1) {
            //二维码
            iv_money_type.setVisibility(View.GONE);
        } else {
            // Only reached when is_qrcode is not 1. Charge types 0, 1 and 4 show their channel
            // icon; any other value hides it.
            if (contentsBean.getCharge_type() == 0) {
                //支付宝充值
                iv_money_type.setVisibility(View.VISIBLE);
                iv_money_type.setImageResource(R.drawable.icon_zhifubao);
            } else if (contentsBean.getCharge_type() == 1) {
                //微信充值
                iv_money_type.setVisibility(View.VISIBLE);

                iv_money_type.setImageResource(R.drawable.icon_wechat);
            } else if (contentsBean.getCharge_type() == 4) {
                //零钱充值
                iv_money_type.setVisibility(View.VISIBLE);
                iv_money_type.setImageResource(R.drawable.icon_small_change_financial);
            } else {
                //其他类型
                iv_money_type.setVisibility(View.GONE);
            }
        }


        // Last-entry check: with a list of 4, position is 3, and only the bean whose first indexOf
        // match is 3 gets INVISIBLE.
        position = data.size() - 1;
        if (data.indexOf(contentsBean) == position) {
            rl_message.setVisibility(View.INVISIBLE);
        } else {
            rl_message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by FinancialDayContentAdapter to forward clicks up one level.
     */
    public interface OnClickPanrentViewListener {
        void onClickPanrentView(FinancialCyBean.FinancialCyItemBean contentsBean);
    }
}
