package com.teldevo.kuaitao.myview;

import android.content.Context;
import android.util.AttributeSet;

import com.pili.pldroid.player.widget.PLVideoView;

/**
 * 红包视频：通过PLVideoView播放，画面铺满控件给定的宽高（不按视频比例留边）
 */
public class CustomVideoView extends PLVideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The video's size is never consulted. EXACTLY and AT_MOST use the spec size and
        // UNSPECIFIED gives 0, so the picture is stretched to the given bounds.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
