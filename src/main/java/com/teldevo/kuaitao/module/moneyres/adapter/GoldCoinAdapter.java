/*
 * Binds MyFinanceBean.DataBean records into plain list rows that show the recipient name, message,
 * formatted amount, expiry time and avatar, with no click handling or sort mode.
 */
package com.teldevo.kuaitao.module.moneyres.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.moneyres.entity.MyFinanceBean;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;

import java.util.List;

public class GoldCoinAdapter extends BaseQuickAdapter<MyFinanceBean.DataBean,BaseViewHolder> {
    public GoldCoinAdapter(int l, List<MyFinanceBean.DataBean> list) {
        super(l, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyFinanceBean.DataBean dataBean) {
        // Appending an empty string turns a null name into the text null.
        helper.setText(R.id.tvTitle, dataBean.getToUname()+"");
        helper.setText(R.id.tv_content, dataBean.getBonus_msg());
        // Unlike BusinessAdapter, the amount has no currency sign and tvDate shows expire_time
        // rather than get_date.
        helper.setText(R.id.tvMoney, DecimalFormatUtil.keep2Decimal(dataBean.getBonus_money()));
        helper.setText(R.id.tvDate, dataBean.getExpire_time());

        ImageView sriv = helper.getView(R.id.sriv);
        MyFunc.displayImage(dataBean.getAvatar(), sriv);
    }
}
