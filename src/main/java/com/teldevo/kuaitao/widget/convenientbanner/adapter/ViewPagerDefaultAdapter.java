package com.teldevo.kuaitao.widget.convenientbanner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 每页一张图片的ViewPager适配器（引导页用）
 */
public class ViewPagerDefaultAdapter extends PagerAdapter {

    private final List<ImageView> mViews;

    public ViewPagerDefaultAdapter(List<ImageView> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the ImageViews themselves, so the key from instantiateItem is the view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = mViews.get(position);
        // Added when shown and removed in destroyItem, so each ImageView has at most one parent
        // while the pager keeps the calls paired.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
