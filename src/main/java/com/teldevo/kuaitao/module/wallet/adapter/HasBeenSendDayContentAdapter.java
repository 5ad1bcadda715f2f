/*
 * Middle level of the sent-records list: each day bean gets a header with its time text and price
 * total plus a "元" suffix, and a non-scrolling inner list of that day's records shown by
 * HasBeenSendContentAdapter. Unlike the financial adapters, no click listener is passed between
 * the levels.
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
 * 我已发布
 */
public class HasBeenSendDayContentAdapter extends BaseQuickAdapter<FinanceUseInfoBean.DayTotalContent, BaseViewHolder> {


    Context mcontext;

    /**
     * mcontext is stored, but convert builds its layout manager with the base adapter's mContext.
     */
    public HasBeenSendDayContentAdapter(Context context, List<FinanceUseInfoBean.DayTotalContent> list) {
        super(R.layout.item_my_new_bill_date, list);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceUseInfoBean.DayTotalContent contentsBean) {

        helper.setText(R.id.item_bill_head_ctime, contentsBean.getTime());
        // The price is joined to "元" as given, with no number formatting.
        helper.setText(R.id.item_bill_head_money, contentsBean.getPrice() + "元");

        // Same inner list setup as the other nesting adapters: no scrolling of its own, nested
        // scrolling off, a 200-view cache and a fresh pool that keeps 10 views of type 0.
        RecyclerView recyclerview_bill_list = helper.getView(R.id.recyclerview_bill_list);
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

        // A new inner adapter on every bind, built directly on the day's record list.
        HasBeenSendContentAdapter hasBeenSendContentAdapter = new HasBeenSendContentAdapter(contentsBean.getDaytotalcontents());
        recyclerview_bill_list.setAdapter(hasBeenSendContentAdapter);


    }
}
