package com.teldevo.kuaitao.myview.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的图片广告栏，底部带页码圆点；图片的加载和点击交给ImageCycleViewListener
 */
public class ImageCycleView extends FrameLayout {

    /**
     * Milliseconds between automatic turns, and before the first one.
     */
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final List<ImageView> mImageViews = new ArrayList<>();
    private final List<BannerInfo> mInfos = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageCycleViewListener mListener;
    /**
     * Set only while cycling is wanted. A touch release restarts cycling only when it is set, so
     * pushImageCycle stays in effect.
     */
    private boolean mCycling;

    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one page there is nothing to turn, and the task stops reposting itself.
            if (mImageViews.size() > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % mImageViews.size();
                // Wrapping from the last page back to 0 jumps without animation instead of
                // scrolling back across every page.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicatorLayout, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * 设置轮播数据并开始自动轮播
     */
    public void setImageResources(List<BannerInfo> infoList, ImageCycleViewListener listener) {
        // Cancel any pending turn before the page list it reads is rebuilt.
        pushImageCycle();
        // The listener is set before the loop so displayImage runs for each new image.
        mListener = listener;
        mInfos.clear();
        mImageViews.clear();
        mIndicatorLayout.removeAllViews();
        // A null list is treated as empty: no pages, no dots, no cycling.
        if (infoList != null) {
            mInfos.addAll(infoList);
        }
        for (int i = 0; i < mInfos.size(); i++) {
            // Captured per item so each click reports its own info and index.
            final int position = i;
            final BannerInfo info = mInfos.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick(info, position, v);
                    }
                }
            });
            mImageViews.add(imageView);
            if (mListener != null) {
                mListener.displayImage(info.imgUrl, imageView);
            }

            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dp(3);
            dotParams.rightMargin = dp(3);
            mIndicatorLayout.addView(dot, dotParams);
        }
        // 只有一张图时不显示圆点
        mIndicatorLayout.setVisibility(mInfos.size() > 1 ? VISIBLE : GONE);
        // A new adapter drops the old pages and shows page 0, which matches selectIndicator(0).
        mViewPager.setAdapter(new CyclePagerAdapter());
        selectIndicator(0);
        startImageCycle();
    }

    /**
     * 停止自动轮播（页面关闭时调用）
     */
    public void pushImageCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mCycleTask);
    }

    private void startImageCycle() {
        mHandler.removeCallbacks(mCycleTask);
        if (mImageViews.size() > 1) {
            mCycling = true;
            mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按住时暂停轮播，松开后继续
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Holding a finger on the banner cancels the pending turn, so the page does not
                // move under it.
                mHandler.removeCallbacks(mCycleTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resumes only if cycling was active, so a stopped banner stays stopped.
                if (mCycling) {
                    startImageCycle();
                }
                break;
        }
        // Always passed on, so the pager and image clicks still receive the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the main-thread handler from turning a detached view. Reattaching does not restart
        // cycling. mCycling stays set, so the next touch release resumes it.
        mHandler.removeCallbacks(mCycleTask);
        super.onDetachedFromWindow();
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            // Each dot gets a new drawable: opaque white for the selected page, half-transparent
            // white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel. For example, 6dp is 18px at density 3 and 9px at density
        // 1.5 (9.5 truncated).
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class CyclePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page objects are the ImageViews themselves, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the prebuilt ImageView for this position instead of creating a new one.
            ImageView imageView = mImageViews.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {
        /**
         * 加载图片到imageView
         */
        void displayImage(String imageURL, ImageView imageView);

        /**
         * 点击了第position张图
         */
        void onImageClick(BannerInfo info, int position, View imageView);
    }
}
