/*
 * Middle level of the bill list: each day bean gets a header with its date and a "发放" total, both
 * passed through StringUtils.isEmptyValue, plus a non-scrolling inner list of that day's entries
 * shown by FinancialContentAdapter. Clicks from the inner adapter are forwarded to the listener
 * set with setOnClickitemListener, which FinancialAdapter sets on each instance it creates.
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
import com.teldevo.kuaitao.utils.StringUtils;

import java.util.List;

/**
 * 收支记录详情，按日期进行分组后子数据
 */
public class FinancialDayContentAdapter extends BaseQuickAdapter<FinancialCyBean.DayContentBean, BaseViewHolder> {


    Context mcontext;
    OnClickItemListener onClickItemListener;

    /**
     * The list goes only to the base adapter; no copy is kept here.
     */
    public FinancialDayContentAdapter(Context context, List<FinancialCyBean.DayContentBean> list) {
        super(R.layout.item_my_new_bill_date, list);
        this.mcontext = context;
    }

    public void setOnClickitemListener(OnClickItemListener onClickitemListener) {
        this.onClickItemListener = onClickitemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialCyBean.DayContentBean contentsBean) {

        //按日期进行分组的标题
        helper.setText(R.id.item_bill_head_ctime, StringUtils.isEmptyValue(contentsBean.getDate()));
        //收支金额
        helper.setText(R.id.item_bill_head_money, "发放:" + StringUtils.isEmptyValue(contentsBean.getPrice()) + "元");


        // Inner list setup matches FinancialAdapter: no scrolling of its own, nested scrolling
        // off, a 200-view cache and a fresh pool limited to 10 views of type 0.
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
        // A new entry adapter on every bind, built on this day's content list.
        FinancialContentAdapter financialContentAdapter = new FinancialContentAdapter(mcontext, contentsBean.getContentbean());
        financialContentAdapter.setOnClickPanrentViewListener(new FinancialContentAdapter.OnClickPanrentViewListener() {
            @Override
            public void onClickPanrentView(FinancialCyBean.FinancialCyItemBean contentsBean) {
                // Forwards the clicked entry to this adapter's listener; it is called without a
                // null check, so a click before the listener is set fails with a
                // NullPointerException.
                onClickItemListener.ClickItem(contentsBean);
            }
        });
        recyclerview_bill_list.setAdapter(financialContentAdapter);

    }

    public interface OnClickItemListener {
        void ClickItem(FinancialCyBean.FinancialCyItemBean item);
    }
}
