package com.teldevo.kuaitao.base.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页适配器，标题来自数组
 */
public class MyFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private String[] mTitles;

    /**
     * Both arrays are kept by reference, not copied, so later changes need notifyDataSetChanged.
     */
    public MyFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments. Pages beyond the array, or with no array at
        // all, get a null title.
        return mTitles == null || position >= mTitles.length ? null : mTitles[position];
    }
}
