/*
 * Binds each BillContentBean to a row that holds a nested, non-scrolling list of its date groups,
 * which MyBillDateContentAdapter builds. A click on a single bill entry is passed from
 * MyBillContentAdapter up through MyBillDateContentAdapter to this adapter's listener. Each level
 * reads its listener when the click happens, so the listener must be set before the user taps an
 * entry.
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
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;

import java.util.List;

public class MyBillAdapter2 extends BaseQuickAdapter<BillContentBean, BaseViewHolder> {
    List<BillContentBean> data;
    private Context mcontext;
    boolean isExpenditure;
    int position = 0;
    RecyclerView recyclerview_bill_list;
    OnClickListener onclicklistener;

    public MyBillAdapter2(Context context, boolean isExpenditure,List<BillContentBean> data) {
        super(R.layout.item_my_new_bill, data);
        this.mcontext = context;
        this.isExpenditure = isExpenditure;
        this.data=data;
    }

    public void setOnParentLayoutClickListener(OnClickListener onclicklistener) {
        this.onclicklistener = onclicklistener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillContentBean content) {
        // The position field is shared and rewritten on every bind. indexOf matches by equals, so
        // if two beans are equal, both get the index of the first one.
        position=data.indexOf(content);
        recyclerview_bill_list=helper.getView(R.id.recyclerview_bill_list);
        // The nested list refuses vertical scrolling, which leaves all scrolling to the outer list
        // while the inner list lays out every one of its rows.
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
        // A new pool is made on each bind, so nested lists never share recycled views. At most 10
        // views of view type 0 are kept.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerview_bill_list.setRecycledViewPool(recycledViewPool);
        // With no date groups the nested list's adapter is cleared; it keeps whatever tag the
        // recycled view held before.
        if (JudgeArrayUtil.isHasData(content.getDateBillContents())) {
            MyBillDateContentAdapter   mybillDateContentAdapter= new MyBillDateContentAdapter(mcontext, isExpenditure, content.getDateBillContents());
            // This lambda reads onclicklistener only when a click arrives, so a listener set after
            // binding still receives the click.
            mybillDateContentAdapter.setOnParentLayoutClickListener( billContent-> {
                onclicklistener.click(billContent);
            });
            recyclerview_bill_list.setAdapter(mybillDateContentAdapter);
            // The tag is the outer row index computed above, so the nested list can be matched to
            // its bill group.
            recyclerview_bill_list.setTag(position);
        } else {
            recyclerview_bill_list.setAdapter(null);
        }
    }

    public interface OnClickListener {
        void click(BillContentBean.BillContent billContent);
    }

}
