/*
 * Top level of the coupon record list. Each row is a month whose body is a nested, non-scrolling
 * RecyclerView of day groups rendered by ConponDateContentAdapter. The isClockedIn flag flows from
 * here through the day adapter to each record row.
 */
package com.teldevo.kuaitao.module.moneyres.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.moneyres.entity.CouponRecordBean;

import java.util.List;

public class CouponRecordAdapter extends BaseQuickAdapter<CouponRecordBean.MonthlyTotalPriceBean, BaseViewHolder> {
    private Context mcontext;
    /**
     * Overwritten with the bound month's index in data on every bind, so it holds the index of
     * whichever row was bound last.
     */
    int position = 0;
    /**
     * The same list passed to the superclass, kept for the indexOf lookup in convert.
     */
    List<CouponRecordBean.MonthlyTotalPriceBean> data;
    private boolean isClockedIn;

    public CouponRecordAdapter(Context mcontext , boolean isClockedIn,List<CouponRecordBean.MonthlyTotalPriceBean> data) {
        super(R.layout.item_my_new_bill, data);
        this.mcontext = mcontext;
        this.isClockedIn=isClockedIn;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper,  CouponRecordBean.MonthlyTotalPriceBean item) {
        position = data.indexOf(item);

        RecyclerView recyclerView = helper.getView(R.id.recyclerview_bill_list);
        // With vertical scrolling disabled, the inner list expands to show every day group while
        // the outer list scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(200);
        recyclerView.setNestedScrollingEnabled(false);
        // A fresh pool per bind, holding at most 10 views of view type 0, keeps each month's inner
        // list from reusing another month's recycled rows.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(recycledViewPool);

        // A month with a null or empty day list gets no new adapter, so its RecyclerView keeps
        // whatever adapter it held from an earlier bind.
        if (item.getDayCouponContentBeans() != null && item.getDayCouponContentBeans().size() > 0) {
            ConponDateContentAdapter conponBillZongBean = new ConponDateContentAdapter(mcontext, isClockedIn, item.getDayCouponContentBeans());
            recyclerView.setAdapter(conponBillZongBean);
        }
    }
}
