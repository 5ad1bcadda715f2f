/*
 * Shows a tab bar and a ViewPager of two fragments, plus a back icon and a right icon that
 * onViewClicked handles. initView builds the fragment and title lists in matching order, gives
 * them to MyFindTabAdapter and links the tabs to the pager. It uses the fields that
 * ActFinances_ViewBinding assigns, so those must be bound before initView runs.
 */
package com.teldevo.kuaitao.module.wallet.activity;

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
import com.teldevo.kuaitao.module.wallet.fragment.FinancesNearbyStateFragment;
import com.teldevo.kuaitao.module.wallet.fragment.FinancesQRCodeStateFragment;
import com.teldevo.kuaitao.myutil.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ActFinances extends BaseActivity {

    ImageView leftIV;
    ImageView rightIV;
    ViewPager mVpFinancial;
    TabLayout mTabTitle;

    /**
     * Controls the right icon: a click opens ActFinanceUseInfo only while this is 0, and it starts
     * at 0.
     */
    int typeM = 0;
    private FinancesNearbyStateFragment mHasBeenSendFclFragment;
    private FinancesQRCodeStateFragment financesQRCodeFragment;
    private List<String> list_title;
    private List<Fragment> list_fragment;
    public static final String BONUS_CODE = "bonus_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());

        setContentView(R.layout.activity_financial);
        initView();
    }

    private void initView() {
        mHasBeenSendFclFragment = FinancesNearbyStateFragment.newInstance(3);
        financesQRCodeFragment = FinancesQRCodeStateFragment.newInstance(4);

        // The lists are index-aligned: position 0 is the nearby fragment with finances_nerby, and
        // position 1 is the QR code fragment with finances_qr_code.
        list_fragment = new ArrayList<>();
        list_fragment.add(mHasBeenSendFclFragment);
        list_fragment.add(financesQRCodeFragment);

        list_title = new ArrayList<>();
        list_title.add(getString(R.string.finances_nerby));
        list_title.add(getString(R.string.finances_qr_code));
        // MODE_FIXED lays out both tabs across the bar at once instead of letting it scroll.
        mTabTitle.setTabMode(TabLayout.MODE_FIXED);
        mTabTitle.addTab(mTabTitle.newTab().setText(list_title.get(0)));
        mTabTitle.addTab(mTabTitle.newTab().setText(list_title.get(1)));
        MyFindTabAdapter adapter = new MyFindTabAdapter(getSupportFragmentManager(), list_fragment, list_title);
        mVpFinancial.setAdapter(adapter);
        mTabTitle.setupWithViewPager(mVpFinancial);

    }

    /**
     * Both icons share this handler, which chooses its action by view id; ids other than leftIV
     * and rightIV are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIV:
                finish();
                break;
            case R.id.rightIV:
                if (typeM == 0) {
                    startActivity(new Intent(ActFinances.this, ActFinanceUseInfo.class));
                }
                break;
        }
    }
}
