package com.teldevo.kuaitao.module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标签的 Fragment 分页适配器，标题来自列表
 */
public class MyFindTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> list_fragment;
    private List<String> list_Title;

    public MyFindTabAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

    @Override
    public Fragment getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment == null ? 0 : list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_Title == null || position >= list_Title.size() ? null : list_Title.get(position);
    }
}
