/*
 * Middle level of the bill list. Each date group row shows its time and total price, then a
 * nested, non-scrolling list of that group's entries built by MyBillContentAdapter. Entry clicks
 * from the nested adapter are forwarded to this adapter's own listener.
 */
package com.teldevo.kuaitao.module.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.BillContentBean;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.utils.StringUtils;

import java.util.List;

public class MyBillDateContentAdapter extends BaseQuickAdapter<BillContentBean.BillDateContent, BaseViewHolder> {
    Context mcontext;
    boolean isExpenditure;

    public MyBillDateContentAdapter(Context context, boolean isExpenditure, List<BillContentBean.BillDateContent> data) {
        super(R.layout.item_my_new_bill_date, data);
        this.mcontext = context;
        this.isExpenditure = isExpenditure;
    }

    OnClickListener onclicklistener;

    public void setOnParentLayoutClickListener(OnClickListener onclicklistener) {
        this.onclicklistener = onclicklistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillContentBean.BillDateContent billDateContent) {
        helper.setText(R.id.item_bill_head_ctime, StringUtils.isEmptyValue(billDateContent.getTime()));
        // The price is normalized by isEmptyValue, formatted by keep2Decimal, then followed by the
        // yuan unit "元".
        helper.setText(R.id.item_bill_head_money, DecimalFormatUtil.keep2Decimal(StringUtils.isEmptyValue(billDateContent.getPrice())) + "元");
        RecyclerView recyclerview_bill_list = helper.getView(R.id.recyclerview_bill_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview_bill_list.setLayoutManager(mLayoutManager);
        recyclerview_bill_list.setItemViewCacheSize(200);
        recyclerview_bill_list.setNestedScrollingEnabled(false);
        RecyclerView.RecycledViewPool recycledViewPool =
                new RecyclerView.RecycledViewPool();
        // The pool is new per bind, so it is not shared across date groups. It keeps up to 10
        // views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerview_bill_list.setRecycledViewPool(recycledViewPool);
        // A new child adapter is built on every bind, so the entries shown always match the group
        // just bound.
        MyBillContentAdapter mybillContentAdapter = new MyBillContentAdapter(billDateContent.getBillContentList(), isExpenditure);
        // The field is read when the click happens, so a listener set after this row was bound
        // still receives the click.
        mybillContentAdapter.setOnParentLayoutClickListener(billContent -> onclicklistener.click(billContent));
        recyclerview_bill_list.setAdapter(mybillContentAdapter);
    }

    public interface OnClickListener {
        void click(BillContentBean.BillContent billContent);
    }

}
