/*
 * Shows the coupon history screen as two swipeable pages, checked-in and expired, each backed by
 * its own fragment. onCreate sets the layout, back button and title and binds views with
 * ButterKnife. It then builds the fragment and title lists in matching order, hands both to the
 * pager adapter and links the tab strip to the pager.
 */
package com.teldevo.kuaitao.module.moneyres.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.module.adapter.MyFindTabAdapter;
import com.teldevo.kuaitao.module.moneyres.fragment.ExpiredSourceFragement;
import com.teldevo.kuaitao.module.moneyres.fragment.SeedFclSourceStateFragment;
import com.teldevo.kuaitao.myutil.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券记录
 */
public class ActDetailsSource extends BaseActivity {


    /**
     * mTb and mVp are filled by ButterKnife.bind in onCreate and are null before that.
     */
    TabLayout mTb;
    ViewPager mVp;

    private MyFindTabAdapter mFindTabAdapter;
    SeedFclSourceStateFragment mSeedFclSourceFragment;
    ExpiredSourceFragement mExpiredSourceFragement;


    private List<Fragment> list_fragment;
    private List<String> list_title;

    /**
     * Starts the screen with no extras, since it reads none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActDetailsSource.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_details_source);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("优惠券记录");
        // Must run before initView, which uses mTb and mVp right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mSeedFclSourceFragment = SeedFclSourceStateFragment.newInstance();
        mExpiredSourceFragement = ExpiredSourceFragement.newInstance();

        //创建Fragment集合
        list_fragment = new ArrayList<>();
        // Fragment order must match the title order: index 0 is the checked-in page and index 1 is
        // the expired page.
        list_fragment.add(mSeedFclSourceFragment);
        list_fragment.add(mExpiredSourceFragement);


        //创建页卡标题集合
        list_title = new ArrayList<>();
        list_title.add("已打卡");
        list_title.add("已过期");

        //添加页卡标题
        mTb.addTab(mTb.newTab().setText(list_title.get(0)));
        mTb.addTab(mTb.newTab().setText(list_title.get(1)));


        //创建适配器
        mFindTabAdapter = new MyFindTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        //设置页卡适配器
        mVp.setAdapter(mFindTabAdapter);
        //将TabLayout与ViewPager绑定——联动
        mTb.setupWithViewPager(mVp);
    }
}
