package com.teldevo.kuaitao.widget.picker;

import android.content.Context;

/**
 * 尺寸换算
 */
public class ConvertUtils {

    /**
     * dp转px
     */
    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 1.5dp at density 3 gives 4.5 + 0.5, so
        // 5px.
        return (int) (dpValue * density + 0.5f);
    }
}
