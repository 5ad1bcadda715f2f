/*
 * Shows one paged list of bonus items, selected by a tid and a number passed in through
 * newInstance, inside a pull-to-refresh scroll view. Loading goes from refreshData or
 * loadBonusData to BonusSubPresenter.getBonusData, which calls back onGetBonusDataSuccess or
 * onGetBonusDataFailure. The two callbacks fill the shared dataList, move mPageNum on, and switch
 * between the list and the empty layout. A skeleton placeholder covers the content until the first
 * callback arrives. Tapping the bonus image of a row opens an OpenBonusDialog, and tapping the
 * avatar opens the person center.
 */
package com.teldevo.kuaitao.module.bonus.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.dialog.OpenBonusDialog;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.bonus.presenter.BonusSubPresenter;
import com.teldevo.kuaitao.module.bonus.view.BonusSubView;
import com.teldevo.kuaitao.module.main.adapter.BonusDataAdapter;
import com.teldevo.kuaitao.module.personcenter.activity.ActPersonCenter;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.widget.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BonusSubStateFragment extends MvpStateFragment<BonusSubView,BonusSubPresenter> implements BonusSubView {
    LinearLayout      llt_content;
    PullToRefreshScrollView pull_refresh_scrollview;
    RecyclerView mRecyclerView;
    LinearLayout layout_empty_bonus;
    /**
     * Bundle keys that newInstance writes and onCreateView reads back.
     */
    private static String TID       = "tid";
    private static String NUM       = "number";
    private String        mTid;
    /**
     * Falls back to 0 when the arguments hold no number; it is sent to the server as a string.
     */
    private int           mNumber   = 0;
    /**
     * Next page to request: it starts at 1, refreshData resets it to 1, and only a success that
     * returns data advances it.
     */
    private int           mPageNum  = 1;

    private BonusDataAdapter     mBonusDataAdapter;
    /**
     * The adapter is built on this exact list, so clearing or adding to it changes what is shown
     * once notifyDataSetChanged runs.
     */
    List<IndexBonusDataListBean.DataBean> dataList = new ArrayList<>();
    private OpenBonusDialog mOpenBonusDialog;

    public static BonusSubStateFragment newInstance(String tid, int number) {
        Bundle bundle = new Bundle();
        bundle.putString(TID, tid);
        bundle.putInt(NUM, number);
        BonusSubStateFragment fragment = new BonusSubStateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is fetched again each time the fragment
        // comes back to the front.
        refreshData();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_moneyres_sub);
        // initBonusAdapter uses mRecyclerView, so it has to run after setContentView has set the
        // layout and the view fields have been filled.
        initBonusAdapter();
        mTid = getArguments().getString(TID);
        mNumber = getArguments().getInt(NUM, 0);
        pull_refresh_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // When the header is showing, the user pulled down and the list reloads from page
                // 1; a pull up at the footer asks for the page in mPageNum.
                if(refreshView.isHeaderShown()){
                    refreshData();
                }else{
                    loadBonusData();
                }
            }
        });
    }

    private SkeletonScreen skeletonScreen;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //    刷新一下显示加载
        showDataView();
        // Grey placeholder rows cover llt_content; both data callbacks hide them, whether the load
        // succeeds or fails.
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_main_list)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void initBonusAdapter() {
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.dp_5);
        mBonusDataAdapter = new BonusDataAdapter(dataList);
        // Vertical scrolling is turned off and nested scrolling is disabled, so the outer
        // pull-to-refresh scroll view does all the scrolling and can see the pull-up at the
        // bottom.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
                //禁止滑动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);
        // RecyclerViewSpacesItemDecoration reads these two keys, which gives each item the dp_5
        // dimension of space above and below.
        HashMap<String,Integer> paddingMap = new HashMap<>();
        paddingMap.put("top_decoration", spacingInPixels);
        paddingMap.put("bottom_decoration", spacingInPixels);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(paddingMap));
        mRecyclerView.setAdapter(mBonusDataAdapter);
        mBonusDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking a whole row opens the bonus detail screen with that item's bonus code
                // and money type.
                IndexBonusDataListBean.DataBean bean = (IndexBonusDataListBean.DataBean) adapter.getData().get(position);
                ActBonusDetail.start(mContext,bean.getBonus_code(),bean.getMoney_type());
            }
        });
        mBonusDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IndexBonusDataListBean.DataBean bean = (IndexBonusDataListBean.DataBean) adapter.getData().get(position);
                if(view.getId() == R.id.iv_bonus){
                    // Any earlier dialog is dismissed first, so only one OpenBonusDialog is ever
                    // held in mOpenBonusDialog.
                    if (mOpenBonusDialog != null) {
                        mOpenBonusDialog.dismiss();
                        mOpenBonusDialog = null;
                    }
                    mOpenBonusDialog =  new OpenBonusDialog(bean.getUser_get(),bean.getBonus_type(),bean.getMoney_type(),bean.getBonus_username(),
                            bean.getBonus_avatar(),bean.getBonus_msg(),bean.getBonus_code(),bean.getUid(),bean.getUser_get(),
                            new OpenBonusDialog.OnIsSnatchedRedEnvelop() {
                                // The dialog reports back whether the bonus was snatched, and the
                                // item at the clicked position gets user_get set to 1 for true or
                                // 0 for false.
                                @Override
                                public void isSnatched(boolean isSnatchedRedEnvelop) {
                                    ((IndexBonusDataListBean.DataBean) adapter.getData().get(position)).setUser_get(isSnatchedRedEnvelop?1:0);
                                }
                            });
                    mOpenBonusDialog.initDialog(getActivity());
                    mOpenBonusDialog.show();
                }else if(view.getId() == R.id.iv_icon){
                    // The uid is turned into a String for the person center screen.
                    ActPersonCenter.start(getActivity(),String.valueOf(bean.getUid()));
                }
            }
        });
    }

    @Override
    protected BonusSubPresenter createPresenter() {
        return new BonusSubPresenter();
    }

    public void refreshData(){
        mPageNum = 1;
        loadBonusData();
    }

    public void loadBonusData() {
        // The latitude and longitude stored in preferences go with every request, and so does the
        // current mPageNum.
        mPresenter.getBonusData(mTid, "" + mNumber, PrefereUtil.getLatitude(), PrefereUtil.getLongitude(), mPageNum);
    }

    @Override
    public void onGetBonusDataSuccess(IndexBonusDataListBean bean) {
        if (null != skeletonScreen) {
            skeletonScreen.hide();
        }
        pull_refresh_scrollview.onRefreshComplete();
        // Only a non-null bean that has data counts as a filled page; null or empty data goes to
        // the else branch.
        if (bean != null && JudgeArrayUtil.isHasData(bean.getData())) {
            mRecyclerView.setVisibility(View.VISIBLE);
            layout_empty_bonus.setVisibility(View.GONE);
            // Page 1 replaces the list rather than adding to it. For example, a refresh that
            // returns 10 rows clears the old rows, adds the 10, and sets mPageNum to 2 for the
            // next pull-up.
            if(mPageNum == 1){
                dataList.clear();
            }
            mPageNum = mPageNum + 1;
            dataList.addAll(bean.getData());
        } else {
            // Empty data on page 1 means the list is empty, so the empty layout is shown; on a
            // later page it only means the end was reached, and a toast says there is no more
            // data.
            if(mPageNum == 1){
                mRecyclerView.setVisibility(View.GONE);
                layout_empty_bonus.setVisibility(View.VISIBLE);
            }else{
                showToast("没有更多数据了");
            }
        }
        if(mBonusDataAdapter != null){
            mBonusDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetBonusDataFailure(String msg) {
        if (null != skeletonScreen) {
            skeletonScreen.hide();
        }
        pull_refresh_scrollview.onRefreshComplete();
        // mPageNum is left as it was on failure, so the next pull-up asks for the same page again.
        if(mPageNum == 1){
            mRecyclerView.setVisibility(View.GONE);
            layout_empty_bonus.setVisibility(View.VISIBLE);
        }else{
            showToast(msg);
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

    @Subscribe
    public void onEventReceive(EventBusBean event){
        // Any of the listed event names reloads the list from page 1.
        if("send_bonus_by_wallet_success".equals(event.getEventName())
                || "send_bonus_by_monres_success".equals(event.getEventName())
                || "send_bonus_by_monres_success".equals(event.getEventName())
                || "send_bonus_by_monres_success".equals(event.getEventName())){
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If a dialog is still held when the fragment is destroyed, it is passed to toNull.
        if (mOpenBonusDialog != null) {
            mOpenBonusDialog.toNull();
        }
    }
}
