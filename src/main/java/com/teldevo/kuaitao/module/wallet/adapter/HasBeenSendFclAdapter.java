/*
 * Top level of the sent-records list: each month bean gets a row whose non-scrolling inner
 * RecyclerView lists that month's day groups through HasBeenSendDayContentAdapter, which in turn
 * nests HasBeenSendContentAdapter. The inner list's layout manager, 200-view cache and fresh
 * 10-view pool are set again on every bind.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.FinanceUseInfoBean;

import java.util.List;

/**
 * 我已发放的 适配器
 */
public class HasBeenSendFclAdapter extends BaseQuickAdapter<FinanceUseInfoBean.MonthlyTotalPrice, BaseViewHolder> {

    private Context mcontext;
    List<FinanceUseInfoBean.MonthlyTotalPrice> data;

    /**
     * The same list reference goes to the base adapter and the data field.
     */
    public HasBeenSendFclAdapter(Context context, List<FinanceUseInfoBean.MonthlyTotalPrice> list) {
        super(R.layout.item_my_new_bill, list);
        this.mcontext = context;
        data = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceUseInfoBean.MonthlyTotalPrice contentsBean) {


        RecyclerView recyclerview_bill_list = helper.getView(R.id.recyclerview_bill_list);

        // Vertical scrolling is turned off, so the outer list does all the scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//不允许滑动
            }
        };
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview_bill_list.setLayoutManager(manager);
        recyclerview_bill_list.setItemViewCacheSize(200);
        recyclerview_bill_list.setNestedScrollingEnabled(false);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        //设置Item可回收的个数
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerview_bill_list.setRecycledViewPool(recycledViewPool);
        // The inner adapter is set only for a non-null, non-empty month list. Otherwise no
        // setAdapter call is made, and the inner view keeps whichever adapter it already had.
        if (null != contentsBean.getMonthlytotalprice() && contentsBean.getMonthlytotalprice().size() > 0) {
            // A new day adapter on every bind, with the stored context.
            HasBeenSendDayContentAdapter hasBeenSendDayContentAdapter = new HasBeenSendDayContentAdapter(mcontext, contentsBean.getMonthlytotalprice());
            recyclerview_bill_list.setAdapter(hasBeenSendDayContentAdapter);

        }

    }
}
