package com.teldevo.kuaitao.base.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 搜索结果页的 Fragment 分页适配器（无标题）
 */
public class SearchFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    /**
     * The list is held by reference, not copied. Changes show up after notifyDataSetChanged.
     */
    public SearchFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list means zero pages, so getItem is never called.
        return mFragments == null ? 0 : mFragments.size();
    }
}
