/*
 * Renders one day's group of coupon records: a header with the day's time and a subtotal, followed
 * by a nested, non-scrolling list of that day's records. CouponRecordAdapter creates this adapter
 * for each month row. Its isClockedIn flag is passed to every ConponRecordContentAdapter it
 * builds, so all record rows show or hide the consume and pay breakdown the same way.
 */
package com.teldevo.kuaitao.module.moneyres.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.moneyres.entity.CouponRecordBean;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.StringUtils;

import java.util.List;

public class ConponDateContentAdapter extends BaseQuickAdapter<CouponRecordBean.DayCouponContentBean,BaseViewHolder> {

    Context mcontext;
    /**
     * Passed unchanged to each nested record adapter and not read anywhere else here.
     */
    private boolean isClockedIn;

    public ConponDateContentAdapter(Context mcontext,boolean isClockedIn, List<CouponRecordBean.DayCouponContentBean> data) {
        super(R.layout.item_my_new_bill_date, data);
        this.mcontext = mcontext;
        this.isClockedIn=isClockedIn;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponRecordBean.DayCouponContentBean item) {
        RelativeLayout rl_panrent = helper.getView(R.id.rl_panrent);
        // A day whose record list is null or empty is set to GONE, so it takes no space instead of
        // showing a bare header.
        if (item.getDataBeans() != null && item.getDataBeans().size() > 0) {
            rl_panrent.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_bill_head_ctime,
                    StringUtils.isEmptyValue(item.getTime()));
            helper.setText(R.id.item_bill_head_money,
                    String.format("小计:%s元", DecimalFormatUtil.keep2Decimal(StringUtils.isEmptyValue(item.getPrice()))));

            RecyclerView recyclerView = helper.getView(R.id.recyclerview_bill_list);
            // With vertical scrolling disabled, the inner list lays out all its rows at full
            // height and leaves scrolling to the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Keeps up to 200 bound rows cached. A fresh pool per bind, holding at most 10 views
            // of view type 0, stops this inner list from sharing recycled rows with other days'
            // lists.
            recyclerView.setItemViewCacheSize(200);
            recyclerView.setNestedScrollingEnabled(false);
            RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
            recycledViewPool.setMaxRecycledViews(0, 10);
            recyclerView.setRecycledViewPool(recycledViewPool);

            // A new adapter is built on every bind, so a recycled row drops the previous day's
            // records entirely.
            ConponRecordContentAdapter conponBillContentAdapter = new ConponRecordContentAdapter(R.layout.item_bonus_detail,isClockedIn, item.getDataBeans());
            recyclerView.setAdapter(conponBillContentAdapter);
        } else {
            rl_panrent.setVisibility(View.GONE);
        }
    }
}
