/*
 * List adapter that fills one row per merchant bonus: merchant name, message, amount kept to two
 * decimals, expiry time with a "到期" suffix, and a select icon whose image follows the item's
 * isUseMoneyRes flag.
 */
package com.teldevo.kuaitao.module.drawerleft.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.MerchantBonusListBean;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;

import java.util.List;

/**
 * 金额红包Adapter
 */
public class MoneyResAdapter extends BaseQuickAdapter<MerchantBonusListBean.DataBean, BaseViewHolder> {

    public MoneyResAdapter(int layoutResId, List<MerchantBonusListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantBonusListBean.DataBean item) {
        helper.setText(R.id.title_tv,item.getMername());
        helper.setText(R.id.content_tv,item.getBonus_msg());
        helper.setText(R.id.money_tv, DecimalFormatUtil.keep2Decimal(item.getBonus_money()));
        helper.setText(R.id.last_time_tv,item.getExpire_time()+"到期");
        // Taps on the icon go to the adapter's child-click listener; the flag is not changed here,
        // so the icon only switches after the flag is set elsewhere and the row is drawn again.
        helper.addOnClickListener(R.id.select_iv);

        if(item.isUseMoneyRes()){
            helper.setBackgroundRes(R.id.select_iv,R.drawable.icon_select);
        } else {
            helper.setBackgroundRes(R.id.select_iv,R.drawable.icon_unchecked);
        }
    }
}
