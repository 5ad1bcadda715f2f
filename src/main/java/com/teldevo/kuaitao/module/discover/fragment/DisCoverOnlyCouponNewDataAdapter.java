package com.teldevo.kuaitao.module.discover.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.ClockListBean;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.StringUtils;

import java.util.List;

/**
 * 发现-优待券列表：第一行可以是通知，其余为商家的优待券，左滑露出删除
 */
public class DisCoverOnlyCouponNewDataAdapter extends BaseQuickAdapter<ClockListBean.DataBean.ListdataBean, BaseViewHolder> {

    private OnDelectCouponListener onDelectCouponListener;

    public DisCoverOnlyCouponNewDataAdapter(Context context, List<ClockListBean.DataBean.ListdataBean> data) {
        super(R.layout.item_discover_only_coupon_new_data, data);
        // mContext is the base adapter's field, set here from the given context.
        this.mContext = context;
    }

    public void setOnDelectCouponListener(OnDelectCouponListener onDelectCouponListener) {
        this.onDelectCouponListener = onDelectCouponListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClockListBean.DataBean.ListdataBean item) {
        ImageView ivHead = helper.getView(R.id.iv_coupon_head);
        // Notice rows show a fixed red point and the text "通知" instead of the business avatar and
        // name.
        if (item.isNotice()) {
            ivHead.setImageResource(R.drawable.icon_common_red_point);
            helper.setText(R.id.tv_coupon_name, "通知");
        } else {
            MyFunc.displayImage(item.getBusinessAvatar(), ivHead, R.drawable.icon_head_default, R.drawable.icon_head_default);
            helper.setText(R.id.tv_coupon_name, StringUtils.isEmptyValue(item.getName()));
        }
        // Use time and date are shown for notice and coupon rows alike.
        helper.setText(R.id.tv_coupon_use_time, StringUtils.isEmptyValue(item.getUseTime()))
                .setText(R.id.tv_coupon_use_date, StringUtils.isEmptyValue(item.getUseDate()));
        // Set on every bind, so a recycled row's listener always captures the item now shown.
        helper.getView(R.id.tv_coupon_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the delete tap does nothing.
                if (onDelectCouponListener != null) {
                    onDelectCouponListener.onDelect(item);
                }
            }
        });
    }

    public interface OnDelectCouponListener {
        void onDelect(ClockListBean.DataBean.ListdataBean bonusListBean);
    }
}
