/*
 * Binds each MyFinanceBean.DataBean row to a list item, filling name, message, two-decimal money,
 * expiry time and avatar image.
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

public class VipAdapter extends BaseQuickAdapter<MyFinanceBean.DataBean, BaseViewHolder> {
    public VipAdapter(int layoutResId, List<MyFinanceBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFinanceBean.DataBean item) {
        // Concatenating with "" turns a null name into the literal text "null" instead of passing
        // null to setText.
        helper.setText(R.id.tvTitle, item.getToUname() + "");
        helper.setText(R.id.tv_content, item.getBonus_msg() );
        helper.setText(R.id.tvMoney, DecimalFormatUtil.keep2Decimal(item.getBonus_money()));
        helper.setText(R.id.tvDate, item.getExpire_time());

        ImageView imageView = helper.getView(R.id.sriv);
        MyFunc.displayImage(item.getAvatar(), imageView);
    }
}
