/*
 * Drives the bonus tab: it loads a list of range types and shows one BonusSubStateFragment per
 * entry in a ViewPager with tabs. When the list is empty it shows a layout that retries when
 * tapped. onResume refreshes the avatar and requests the list only while no pages exist, and
 * selecting a page refreshes that page. Taps on the avatar and the floating button go to an
 * OnMainEventListener that the host sets. A sticky event is posted each time the view is created.
 */
package com.teldevo.kuaitao.module.bonus.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.adpter.MyFragmentPageAdapter;
import com.teldevo.kuaitao.base.fragment.MvpShowFragment;
import com.teldevo.kuaitao.bean.IndexBonusListBean;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.manager.EventBusManager;
import com.teldevo.kuaitao.module.bonus.presenter.BonusPresenter;
import com.teldevo.kuaitao.module.bonus.view.BonusView;
import com.teldevo.kuaitao.module.main.activity.OnMainEventListener;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.view.DragFloatActionButton;
import com.teldevo.kuaitao.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BonusFragment extends MvpShowFragment<BonusView, BonusPresenter> implements ViewPager.OnPageChangeListener, BonusView {


    @BindView(R.id.monRes_Viewpager)
    ViewPager mViewpager;
    @BindView(R.id.layout_empty_bonus)
    LinearLayout layout_empty_bonus;
    @BindView(R.id.monRes_TabLayout)
    CustomTabLayout mTabLayout;
    @BindView(R.id.monRes_ToggleIv)
    ImageView mResToggleIv;
    @BindView(R.id.hot_bonus_tv)
    TextView hotBonusTv;
    @BindView(R.id.circle_button)
    DragFloatActionButton circle_button;

    /**
     * Filled once, in bindData; whether it is empty decides whether onResume fetches and whether a
     * failure shows the empty layout.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentPageAdapter myFragmentPageAdapter;
    private String[] titles;
    /**
     * Optional; avatar and floating-button taps do nothing while it is null.
     */
    private OnMainEventListener mOnMainEventListener;


    public static BonusFragment newInstance() {
        return new BonusFragment();
    }

    public void setOnMainEventListener(OnMainEventListener onMainEventListener) {
        mOnMainEventListener = onMainEventListener;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_moneyres);

        // A sticky post also reaches subscribers that register after it is sent.
        EventBusManager.getInstance().getGlobaEventBus().postSticky(new EventBusBean("send_bonus_by_wallet_success"));

        initView();
    }

    private void initView() {
        hotBonusTv.getPaint().setFakeBoldText(true);
        layout_empty_bonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty layout retries the same request, with argument "1".
                mPresenter.getIndexBonusList("1");
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shows the stored avatar, or the default drawable when none is stored.
        if (!TextUtils.isEmpty(UserController.getAvatar())) {
            MyFunc.displayImage(UserController.getAvatar(), mResToggleIv);
        } else {
            mResToggleIv.setImageResource(R.drawable.icon01);
        }
        // Fetches only until pages exist, so later resumes keep the pages from the first load.
        if (JudgeArrayUtil.isEmpty((Collection<Fragment>) fragmentList)) {
            mPresenter.getIndexBonusList("1");
        }
    }

    @Override
    protected BonusPresenter createPresenter() {
        return new BonusPresenter();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The cast holds because bindData adds only BonusSubStateFragment pages; the newly selected
     * page reloads its data.
     */
    @Override
    public void onPageSelected(int position) {
        ((BonusSubStateFragment) fragmentList.get(position)).refreshData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.monRes_ToggleIv, R.id.hot_bonus_tv, R.id.circle_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.monRes_ToggleIv:
                if (mOnMainEventListener != null) {
                    mOnMainEventListener.onOpenDrawer();
                }
                break;
            case R.id.hot_bonus_tv:
                break;
            case R.id.circle_button:
                if (mOnMainEventListener != null) {
                    mOnMainEventListener.onCircleButtonWithBonus();
                }
                break;
        }
    }

    private void bindData(List<IndexBonusListBean.RangeTypeBean> data) {
        // Pages and titles are built only for the first non-empty result; later results only
        // notify the adapter and do not read the new list.
        if (myFragmentPageAdapter == null) {
            // Example: three range types give three titles, fragments with indices 0 to 2, and an
            // offscreen limit of 2.
            titles = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                titles[i] = data.get(i).name;
                IndexBonusListBean.RangeTypeBean bean = data.get(i);
                BonusSubStateFragment fragment = BonusSubStateFragment.newInstance(bean.tid, i);
                fragmentList.add(fragment);
            }
            myFragmentPageAdapter = new MyFragmentPageAdapter(getChildFragmentManager(), fragmentList, titles);

            mViewpager.setAdapter(myFragmentPageAdapter);
            // A limit of size minus 1 keeps every page alive; with one entry it is 0, which
            // ViewPager raises to its minimum of 1.
            mViewpager.setOffscreenPageLimit(fragmentList.size() - 1);

            mTabLayout.setupWithViewPager(mViewpager);
            mTabLayout.bundData(mViewpager, fragmentList, titles);

            // Registered only on this first-build path, so the page listener is never added twice.
            mViewpager.addOnPageChangeListener(this);
        } else {
            myFragmentPageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onGetIndexBonusListSuccess(IndexBonusListBean bean) {
        List<IndexBonusListBean.RangeTypeBean> datas = bean.range_type;
        // A null or empty list hides the pager and tabs even when pages were built earlier.
        if (datas != null && datas.size() > 0) {
            mViewpager.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            layout_empty_bonus.setVisibility(View.GONE);
            bindData(datas);
        } else {
            mViewpager.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            layout_empty_bonus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetIndexBonusListFailure(String msg) {
        // A failure shows the empty layout only if nothing has loaded; pages already loaded stay
        // visible.
        if (JudgeArrayUtil.isEmpty((Collection<Fragment>) fragmentList)) {
            mViewpager.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
            layout_empty_bonus.setVisibility(View.VISIBLE);
        }
    }
}
