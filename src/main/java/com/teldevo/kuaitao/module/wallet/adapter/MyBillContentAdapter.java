/*
 * Renders single bill entries in one of two layouts, chosen by isExpenditure. Spending rows show
 * the payment method icon and text, the action, and a negated amount. Income rows show the gross
 * receipts and the net amount after money is subtracted. Each row keeps its bean as a view tag, so
 * a click hands the current entry back through the listener. A divider is shown under every row
 * except the last.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.BillContentBean;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.StringUtils;

import java.util.List;

public class MyBillContentAdapter extends BaseQuickAdapter<BillContentBean.BillContent, BaseViewHolder> {
    boolean isExpenditure;

    public MyBillContentAdapter(List<BillContentBean.BillContent> data, boolean isExpenditure) {
        super(R.layout.item_my_new_bill_child, data);
        this.isExpenditure = isExpenditure;
    }

    OnClickListener onclicklistener;

    public void setOnParentLayoutClickListener(OnClickListener onclicklistener) {
        this.onclicklistener = onclicklistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillContentBean.BillContent billItem) {
        ImageView Iv = helper.getView(R.id.MoneyIv);
        TextView Money_UserNameTv = helper.getView(R.id.Money_UserNameTv);
        TextView Message_Tv = helper.getView(R.id.Message_Tv);
        TextView Money_PriceTv = helper.getView(R.id.Money_PriceTv);
        TextView Money_Time_Tv = helper.getView(R.id.Money_Time_Tv);
        ImageView iv_payment_method = helper.getView(R.id.iv_payment_method);
        ImageView iv_money_state_money_type = helper.getView(R.id.iv_money_state_money_type);
        LinearLayout mParentLayout = helper.getView(R.id.ll_parent_layout);
        View view = helper.getView(R.id.v_my_new_child);
        // The tag is reset on every bind, so a recycled row reports the item it shows now rather
        // than the item it held before.
        mParentLayout.setTag(billItem);
        mParentLayout.setOnClickListener(v -> onclicklistener.click((BillContentBean.BillContent) v.getTag()));
        if (isExpenditure) {
            // Only these two payWay values set the icon. For any other value, the icon keeps
            // whatever visibility and drawable the recycled view already had.
            if (billItem.getPayWay().equals("微信支付")) {
                iv_payment_method.setVisibility(View.VISIBLE);
                iv_payment_method.setImageDrawable(mContext.getDrawable(R.drawable.icon_wx_check));
            } else if (billItem.getPayWay().equals("支付宝")) {
                iv_payment_method.setVisibility(View.VISIBLE);
                iv_payment_method.setImageDrawable(mContext.getDrawable(R.drawable.icon_zhifubao));
            }
            Money_UserNameTv.setText(StringUtils.isEmptyValue(billItem.getAction()));
            // In spending mode this field shows the payment method in grey, not a time.
            Money_Time_Tv.setText(StringUtils.isEmptyValue(billItem.getPayWay()));
            Money_Time_Tv.setTextColor(mContext.getResources().getColor(R.color.grey_888));
            Money_PriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_16));
            Money_Time_Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_12));
            // The amount is prefixed with a minus sign, for example money 12.5 becomes "-"
            // followed by keep2Decimal(12.5).
            Money_PriceTv.setText("-" + DecimalFormatUtil.keep2Decimal(billItem.getMoney()));
        } else {
            iv_payment_method.setVisibility(View.GONE);
            // The action and the numeric money are concatenated into the name line. For example,
            // action "X" with money 3.0 reads "X3.0".
            Money_UserNameTv.setText(StringUtils.isEmptyValue(billItem.getAction() + billItem.getMoney()));
            Money_PriceTv.setText("收入:" + DecimalFormatUtil.keep2Decimal(billItem.getReceipts()));
            // The net is receipts minus money, for example receipts "100" and money 5.0 gives
            // 95.0. receipts must parse as a double, or parseDouble throws.
            Money_Time_Tv.setText("实收:" + DecimalFormatUtil.keep2Decimal(Double.parseDouble(billItem.getReceipts()) - billItem.getMoney()));
            Money_Time_Tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_13));
            Money_PriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_13));
            Money_PriceTv.setTextColor(mContext.getResources().getColor(R.color.grey_888));
            Money_Time_Tv.setTextColor(mContext.getResources().getColor(R.color.red_theme));
        }
        MyFunc.displayImage(billItem.getAvatar(), Iv);
        // The first five characters of ctime are dropped, so ctime must have at least five
        // characters or substring throws.
        Message_Tv.setText(StringUtils.isEmptyValue(billItem.getCtime().substring(5)));
        // The position is found by equals-based indexOf, so only the entry matching the last
        // element hides the divider.
        if (getData().indexOf(billItem) != getData().size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public interface OnClickListener {
        void click(BillContentBean.BillContent billContent);
    }

}
