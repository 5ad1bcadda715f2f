/*
 * Binds MyFinanceBean.DataBean records into list rows that show the recipient name, message,
 * amount, avatar, date and either a time or a distance. setSortByTime switches which value fills
 * tvDistance and redraws every row. A tap on a row's delete text hands that row's record to the
 * registered OnDelectBusinessListener.
 */
package com.teldevo.kuaitao.module.moneyres.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.moneyres.entity.MyFinanceBean;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<MyFinanceBean.DataBean,BaseViewHolder> {
    /**
     * true 最新领取，false 离我最近
     */
    private boolean isSortByTime=true;

    /**
     * Calls notifyDataSetChanged because convert reads the flag on every bind, so only a full
     * rebind updates the rows already on screen.
     */
    public void setSortByTime(boolean sortByTime) {
        isSortByTime = sortByTime;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any delete text is tapped, because the click handler calls it directly.
     */
    private OnDelectBusinessListener onDelectBusinessListener;

    public OnDelectBusinessListener getOnDelectBusinessListener() {
        return onDelectBusinessListener;
    }

    public void setOnDelectBusinessListener(OnDelectBusinessListener onDelectBusinessListener) {
        this.onDelectBusinessListener = onDelectBusinessListener;
    }

    public BusinessAdapter(int l, List<MyFinanceBean.DataBean> list) {
        super(l, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyFinanceBean.DataBean dataBean) {
        ImageView sriv = helper.getView(R.id.sriv);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvDistance = helper.getView(R.id.tvDistance);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvMoney = helper.getView(R.id.tvMoney);
        TextView tvDelect = helper.getView(R.id.tv_business_card_delect);

        // Only tvDistance differs between the modes: get_time when sorted by time, distance
        // otherwise. tvDate shows get_date in both.
        if (isSortByTime){
            tvDistance.setText(dataBean.getGet_time());
            tvDate.setText(dataBean.getGet_date());
        }else {
            tvDistance.setText(dataBean.getDistance());
            tvDate.setText(dataBean.getGet_date());
        }

        tvTitle.getPaint().setFakeBoldText(true);
        // Concatenating with an empty string turns a null name into the text null instead of
        // passing null to setText.
        tvTitle.setText(""+dataBean.getToUname());
        tvContent.setText(dataBean.getBonus_msg());
        // Shown as the ¥ sign and a space, followed by the value from keep2Decimal.
        tvMoney.setText("¥ " + DecimalFormatUtil.keep2Decimal(dataBean.getBonus_money()));

        MyFunc.displayImage(dataBean.getAvatar(), sriv);

        // A new listener is set on every bind, so a recycled row's delete text reports the record
        // now bound to it, not the one bound when the row was created.
        tvDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelectBusinessListener.onDelect(dataBean);
            }
        });
    }

    public interface OnDelectBusinessListener {
        void onDelect(MyFinanceBean.DataBean dataBean);
    }
}
