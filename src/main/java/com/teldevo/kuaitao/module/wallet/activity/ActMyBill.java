/*
 * Shows a bill screen with two tabs, coupon bills and transaction bills, each a fragment in a
 * ViewPager. initView wires up the fragments, titles, adapter and tabs. It then stores billType
 * under the key "billType" in the inherited mCache, once for the tab selected at setup and again
 * whenever a tab is selected. Icon clicks go through onViewClicked(View), and the right icon is
 * hidden at the end of initView.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.module.adapter.MyFindTabAdapter;
import com.teldevo.kuaitao.module.wallet.fragment.CouponBillStateFragment;
import com.teldevo.kuaitao.module.wallet.fragment.TradeBillStateFragment;
import com.teldevo.kuaitao.myutil.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ActMyBill extends BaseActivity{

    TabLayout mTabTitle;
    ViewPager mVp;
    ImageView leftIV;
    ImageView rightIV;

    private CouponBillStateFragment mCouponBillFragment;
    private TradeBillStateFragment tradeBillFragment;
    private List<String> list_title;
    private List<Fragment> list_fragment;
    /**
     * Public and static, so one value is shared across instances and can be read from other
     * classes.
     */
    public static String dateType = "4";
    /**
     * The value written to mCache under "billType"; it is "2" for both tab positions.
     */
    private String billType = "2";
    private MyFindTabAdapter mFindTabAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ActMyBill.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_my_bill);
        initView();
    }

    private void initView() {
        mCouponBillFragment = CouponBillStateFragment.newInstance();
        tradeBillFragment = TradeBillStateFragment.newInstance();

        // The lists are index-aligned: position 0 is the coupon fragment with coupon_Bill, and
        // position 1 is the trade fragment with transaction_bill.
        list_fragment = new ArrayList<>();
        list_fragment.add(mCouponBillFragment);
        list_fragment.add(tradeBillFragment);

        list_title = new ArrayList<>();
        list_title.add(getString(R.string.coupon_Bill));
        list_title.add(getString(R.string.transaction_bill));

        mTabTitle.setTabMode(TabLayout.MODE_FIXED);

        mTabTitle.addTab(mTabTitle.newTab().setText(list_title.get(0)));
        mTabTitle.addTab(mTabTitle.newTab().setText(list_title.get(1)));

        mFindTabAdapter = new MyFindTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        mVp.setAdapter(mFindTabAdapter);
        mTabTitle.setupWithViewPager(mVp);

        // Seeds the cache before any selection event: for position 0 or 1 the value "2" is stored
        // under "billType", while -1, which is returned when no tab is selected, writes nothing.
        int position = mTabTitle.getSelectedTabPosition();
        if(position == 0){
            mCache.put("billType", billType);
        }else if (position == 1) {
            mCache.put("billType", billType);
        }

        // Keeps the selected tab in step with swipes of the pager.
        mVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabTitle));
        // Rewrites the cached billType each time a tab becomes selected; unselecting a tab or
        // reselecting the current one does nothing.
        mTabTitle.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if(position == 0){
                    mCache.put("billType", billType);
                }else if (position == 1) {
                    mCache.put("billType", billType);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Hidden once setup ends, so the rightIV branch of onViewClicked responds only if the icon
        // is shown again.
        rightIV.setVisibility(View.GONE);
    }

    /**
     * Both icons reach this handler through the binding; it picks the action by view id and
     * ignores any other id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIV:
                finish();
                break;
            case R.id.rightIV:
                startActivity(new Intent(ActMyBill.this, SearchBillActivity.class));
                break;
        }
    }


}
