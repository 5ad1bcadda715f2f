package com.teldevo.kuaitao.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * 条目四周的间距（px），键为top_decoration、bottom_decoration、left_decoration、right_decoration，没给的边为0
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    private final HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaceValueMap) {
        this.mSpaceValueMap = spaceValueMap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Same offsets on every item, first and last included, so the gap between two rows is
        // bottom plus top.
        outRect.top = valueOf(TOP_DECORATION);
        outRect.bottom = valueOf(BOTTOM_DECORATION);
        outRect.left = valueOf(LEFT_DECORATION);
        outRect.right = valueOf(RIGHT_DECORATION);
    }

    private int valueOf(String key) {
        // A null map or missing key gives 0; values are pixels, not dp.
        Integer value = mSpaceValueMap == null ? null : mSpaceValueMap.get(key);
        return value == null ? 0 : value;
    }
}
