package com.teldevo.kuaitao.myutil;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * View 相关的小工具
 */
public class ViewUtils {

    private static final long DOUBLE_CLICK_TIME = 800;

    /**
     * 防止连续点击：点击后该 View 短时间内不可点击
     */
    public static void forbidDoubleClick(final View view) {
        if (view == null) {
            return;
        }
        // A view that is already unclickable is skipped, so repeated taps never queue a second
        // re-enable.
        if (!view.isClickable()) {
            return;
        }
        view.setClickable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 800 ms later and also makes clickable a view that some other code disabled
                // in the meantime.
                view.setClickable(true);
            }
        }, DOUBLE_CLICK_TIME);
    }

    /**
     * View 的 tag 文字，没有时为 ""
     */
    public static String getTag(View view) {
        if (view == null || view.getTag() == null) {
            return "";
        }
        return view.getTag().toString();
    }

    /**
     * 按图片原比例设置 ImageView 的高度并铺满显示。
     *
     * @param type  1：宽度铺满父布局（屏幕宽度），高度按图片比例计算
     * @param resId 图片资源
     */
    public static void ImgViewImgXyStretch(int type, ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode to get the ratio. For a non-bitmap resource outWidth is not positive,
        // so only the scale type and image are set.
        BitmapFactory.decodeResource(imageView.getResources(), resId, options);
        if (type == 1 && options.outWidth > 0) {
            int width = imageView.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                params.width = width;
                // Multiplies before dividing to keep integer precision: width 1080 with a 750×500
                // image gives 1080*500/750 = 720.
                params.height = width * options.outHeight / options.outWidth;
                imageView.setLayoutParams(params);
            }
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(resId);
    }
}
