/*
 * Top level of a three-level bill list. Each month bean gets a row whose inner RecyclerView shows
 * that month's day groups through FinancialDayContentAdapter, which in turn nests
 * FinancialContentAdapter for single entries. A click on an entry is passed up through the
 * listener of each level to the one set here with setOnClickitemListener. That listener is called
 * without a null check, so it has to be set before the user can click.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.FinancialCyBean;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;

import java.util.List;

public class FinancialAdapter extends BaseQuickAdapter<FinancialCyBean.MonthlyTotalPriceBean, BaseViewHolder> {

    private Context mcontext;
    RecyclerView recyclerview_bill_list;
    /**
     * Written on every bind and shared by all rows; it only supplies the tag of the inner list
     * being bound.
     */
    int position = 0;
    List<FinancialCyBean.MonthlyTotalPriceBean> data;
    OnClickItemListener onClickItemListener;

    public FinancialAdapter(Context context, List<FinancialCyBean.MonthlyTotalPriceBean> list) {
        super(R.layout.item_my_new_bill, list);
        this.mcontext = context;
        data = list;
    }

    public void setOnClickitemListener(OnClickItemListener onClickitemListener) {
        this.onClickItemListener = onClickitemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialCyBean.MonthlyTotalPriceBean contentsBean) {

        // Index of this month in the constructor's list, or -1 if the bean is not in it.
        position = data.indexOf(contentsBean);
        recyclerview_bill_list = helper.getView(R.id.recyclerview_bill_list);

        // The inner list never scrolls itself, so all of its rows are laid out inside the outer
        // row and only the outer list scrolls. Nested scrolling is turned off below for the same
        // reason.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//不允许滑动
            }
        };
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview_bill_list.setLayoutManager(manager);
        // Keeps up to 200 off-screen inner rows attached before they go to the pool.
        recyclerview_bill_list.setItemViewCacheSize(200);
        recyclerview_bill_list.setNestedScrollingEnabled(false);
        // A new pool on every bind, so inner lists share no recycled views; view type 0 keeps at
        // most 10.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        //设置Item可回收的个数
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerview_bill_list.setRecycledViewPool(recycledViewPool);

        // With no day data, the adapter is cleared, so a recycled view shows no other month's days.
        if (JudgeArrayUtil.isHasData(contentsBean.getDaycontents())) {
            // A new day adapter is built on every bind from this month's day list.
            FinancialDayContentAdapter financialDayContentAdapter = new FinancialDayContentAdapter(mcontext, contentsBean.getDaycontents());

            financialDayContentAdapter.setOnClickitemListener(new FinancialDayContentAdapter.OnClickItemListener() {
                @Override
                public void ClickItem(FinancialCyBean.FinancialCyItemBean financialCyItemBean) {
                    // Passes the clicked entry out unchanged to the listener set on this adapter.
                    onClickItemListener.ClickItem(financialCyItemBean);
                }
            });
            recyclerview_bill_list.setAdapter(financialDayContentAdapter);
            // The tag records which month index the inner list was last bound for.
            recyclerview_bill_list.setTag(position);
        } else {
            // Clearing the adapter keeps a recycled row from still showing another month's days.
            recyclerview_bill_list.setAdapter(null);
            recyclerview_bill_list.setTag(position);
        }


    }

    public interface OnClickItemListener {
        void ClickItem(FinancialCyBean.FinancialCyItemBean item);
    }
}
