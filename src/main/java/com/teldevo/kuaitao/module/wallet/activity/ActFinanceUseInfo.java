/*
 * Shows a screen with two tabs, each backed by a fragment in a ViewPager, and closes the screen
 * through onViewClicked. onCreate sets the layout and then builds the pages in initView. initView
 * dereferences mTb and mVp, which ActFinanceUseInfo_ViewBinding assigns, so that binding must have
 * run before initView is called.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.module.adapter.MyFindTabAdapter;
import com.teldevo.kuaitao.module.wallet.fragment.HasBeenSendFclStateFragment;
import com.teldevo.kuaitao.module.wallet.fragment.HasBeenUsedFclStateFragment;
import com.teldevo.kuaitao.myutil.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ActFinanceUseInfo extends BaseActivity {

    /**
     * These fields are package-private so the binding class in this package can assign them; they
     * stay null until bound.
     */
    TabLayout mTb;
    ViewPager mVp;
    ImageView mIv;

    private MyFindTabAdapter mFindTabAdapter;
    private List<String> list_title;
    private List<Fragment> list_fragment;
    private HasBeenSendFclStateFragment mHasBeenSendFclFragment;
    private HasBeenUsedFclStateFragment mHasBeenUsedFclFragment;

    /**
     * Plain launch with no extras, because the screen reads no input.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ActFinanceUseInfo.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_detailsfinacial);
        initView();
    }

    private void initView() {
        mHasBeenSendFclFragment = HasBeenSendFclStateFragment.newInstance();
        mHasBeenUsedFclFragment = HasBeenUsedFclStateFragment.newInstance();

        // The fragment list and the title list are matched by index, so they must keep the same
        // length and order: index 0 is the HasBeenSend fragment with hasbeenseedfclSign, and index
        // 1 is the HasBeenUsed fragment with expiredfcl.
        list_fragment = new ArrayList<>();
        list_fragment.add(mHasBeenSendFclFragment);
        list_fragment.add(mHasBeenUsedFclFragment);

        list_title = new ArrayList<>();
        list_title.add(getString(R.string.hasbeenseedfclSign));
        list_title.add(getString(R.string.expiredfcl));

        mTb.addTab(mTb.newTab().setText(list_title.get(0)));
        mTb.addTab(mTb.newTab().setText(list_title.get(1)));

        mFindTabAdapter = new MyFindTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        mVp.setAdapter(mFindTabAdapter);
        mTb.setupWithViewPager(mVp);
    }

    /**
     * Bound to the Details_FclIv icon; closes this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
