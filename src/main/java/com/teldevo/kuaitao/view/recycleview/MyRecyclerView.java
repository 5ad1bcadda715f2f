package com.teldevo.kuaitao.view.recycleview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 账单、记录列表用的RecyclerView，分组表头由FinancesDecoration / StickyDecoration绘制
 */
public class MyRecyclerView extends RecyclerView {

    /**
     * Adds nothing over RecyclerView; the constructors let it be inflated from XML with or without
     * a style.
     */
    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
