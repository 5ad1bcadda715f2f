/*
 * Serves a fixed list of pre-built views to a ViewPager as pages, one page per list entry, using
 * each view itself as that page's key.
 */
package com.teldevo.kuaitao.module.companyright.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class MyViewAdapter extends PagerAdapter {

    private List<View> viewList;

    public MyViewAdapter(List<View> views) {
        viewList = views;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(viewList.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(viewList.get(position), 0);
        return viewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity match is enough because instantiateItem returns the very view it added to
        // the pager.
        return view == object;
    }

}
