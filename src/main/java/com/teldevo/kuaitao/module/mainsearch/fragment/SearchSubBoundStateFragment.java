/*
 * Shows a paged, pull-to-refresh list of shop search results for one keyword, fetched page by page
 * through SearchPresenter and drawn by SearchShopAdapter. The page field links requests to
 * responses: refreshData resets it to 1, load-more raises it, onRefreshFinished reads it to
 * replace or append the list, and onRefreshFailure rolls it back. EventBus events that carry a new
 * keyword, and some named events, restart the list from page 1. Tapping a row asks the presenter
 * for shop details, which open in a detail screen; tapping a child view opens a map, a call dialog
 * or a person page.
 */
package com.teldevo.kuaitao.module.mainsearch.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.ShopSearchBean;
import com.teldevo.kuaitao.dialog.FollowOnClickListener;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.mainsearch.adapter.SearchShopAdapter;
import com.teldevo.kuaitao.module.mainsearch.presenter.SearchPresenter;
import com.teldevo.kuaitao.module.mainsearch.view.SearchView;
import com.teldevo.kuaitao.module.personcenter.activity.ActPersonCenter;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetails;
import com.teldevo.kuaitao.module.settting.activity.LocationShowActivity;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.socket.SearchEventBean;
import com.teldevo.kuaitao.widget.CusLoadMoreView;
import com.teldevo.kuaitao.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchSubBoundStateFragment
        extends MvpStateFragment<SearchView, SearchPresenter>
        implements SearchView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, FollowOnClickListener {

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    public static String TYPE = "type";
    public static String KEYWORD = "keyword";
    @BindView(R.id.moneyRes_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.moneyRes_smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private SearchShopAdapter mBonusDataAdapter;
    /**
     * One-based page number of the last request sent; the response handler relies on it still
     * matching that request.
     */
    private int page = 1;
    private int type;
    /**
     * The call dialog's OK handler reads this field, not its own position, so it acts on whichever
     * row was tapped last.
     */
    private int itemPosition;// item点击 是第几个
    private String keyword;//关键词

    public SearchSubBoundStateFragment() {
    }


    /**
     * Puts type and keyword into the arguments bundle, so they can be read back in onViewCreated.
     */
    public static SearchSubBoundStateFragment newInstance(int type, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putString(KEYWORD, keyword);
        SearchSubBoundStateFragment fragment = new SearchSubBoundStateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The adapter must be built before initListener runs, because initListener calls methods on
     * mBonusDataAdapter.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_moneyres_sub_other);
        initBonusAdapter();
        initListener();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyword has to be set before refreshData, because loadBonusData sends it with the
        // first request.
        type = getArguments().getInt(TYPE);
        keyword = getArguments().getString(KEYWORD);
        refreshData();
    }

    @Override
    public void onCouponInfoSuccess(SourceOfWealthDetailsBean bean) {
        // The image from the details bean is passed on its own as well as inside the bean.
        ActSourceOfWealthDetails.start(mContext, bean, bean.getData().getImg());
    }

    @Override
    public void onCouponInfoFailure(int errorCode, String errorMsg) {
        showDialogOneButton(errorMsg);
    }

    /**
     * Puts 12 units of spacing on every side of each row. SmartRefresh's own load-more is turned
     * off, so only the adapter's load-more listener asks for later pages, through
     * onLoadMoreRequested.
     */
    private void initBonusAdapter() {
        mBonusDataAdapter = new SearchShopAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("top_decoration", 12);
        hashMap.put("bottom_decoration", 12);
        hashMap.put("left_decoration", 12);
        hashMap.put("right_decoration", 12);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        mRecyclerView.setAdapter(mBonusDataAdapter);
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        mBonusDataAdapter.setLoadMoreView(new CusLoadMoreView());
        // The adapter is bound to the RecyclerView before the load-more listener is set on that
        // same view.
        mBonusDataAdapter.bindToRecyclerView(mRecyclerView);
        mBonusDataAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * 监听
     */
    private void initListener() {

        mBonusDataAdapter.setOnItemClickListener(this);
        mBonusDataAdapter.setOnItemChildClickListener(this);


    }


    private void refreshData() {
        page = 1;
        loadBonusData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page goes up before the request is sent; if the request fails, onRefreshFailure
        // takes it back down.
        page++;
        loadBonusData();
    }


    private void loadBonusData() {
        // With no presenter the request is dropped and nothing is shown. Every request sends true
        // for lastView plus the saved latitude and longitude.
        if (mPresenter != null)
            mPresenter.getData(keyword,
                    true,
                    PrefereUtil.getLatitude(),
                    PrefereUtil.getLongitude(),
                    page);


    }

    @Override
    public void onRefreshFinished(ShopSearchBean bean) {

        // Page 1 replaces the list, for example after a pull-to-refresh or a new keyword. Any
        // later page is appended to it.
        if (page == 1)
            mBonusDataAdapter.setNewData(bean.getData().getList());
        else
            mBonusDataAdapter.addData(bean.getData().getList());

        mBonusDataAdapter.notifyDataSetChanged();

        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(true);
        mBonusDataAdapter.loadMoreComplete();
        // An empty page 1 shows the empty view. An empty later page calls loadMoreEnd, so the
        // adapter stops asking for more.
        if (JudgeArrayUtil.isHasData(bean.getData().getList())) {
            showDataView();
        } else {
            //没有数据
            if (page == 1) {
                //重新加载  页面空
                showEmptyView();
            } else {
                //加载没数据了
                mBonusDataAdapter.loadMoreEnd();
            }
        }


    }

    @Override
    public void onRefreshFailure(String errMsg) {
        // Undoes the load-more increment. For example, if page 3 fails the field goes back to 2,
        // so the next load-more asks for 3 again. A failed first page stays at 1.
        if (page > 1)
            page--;
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(false);
        mBonusDataAdapter.loadMoreComplete();
    }


    /**
     * Runs on the main thread. It swaps in the new keyword and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherEvent(SearchEventBean eventBusBean) {
        this.keyword = eventBusBean.getKeyWord();
        refreshData();
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event. A
     * matching event name reloads from page 1.
     */
    @Subscribe
    public void onEventReceive(EventBusBean bean) {
        if ("send_bonus_by_wallet_success".equals(bean.getEventName()) ||
                "send_bonus_by_monres_success".equals(bean.getEventName()) ||
                "send_bonus_by_monres_success".equals(bean.getEventName()) ||
                "send_bonus_by_monres_success".equals(bean.getEventName())
        ) {
            refreshData();

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends type "1" and the row's uid as a string. The result comes back through
        // onCouponInfoSuccess or onCouponInfoFailure.
        mPresenter.getCshop("1", ""+mBonusDataAdapter.getData().get(position).getUid());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        itemPosition = position;
        switch (view.getId()) {
            case R.id.icon_layout:
                //地图
                if (mBonusDataAdapter == null || JudgeArrayUtil.isEmpty(mBonusDataAdapter.getData())) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                // The map opens if either the location or the address is present. It is refused
                // only when both are empty.
                if (JudgeStringUtil.isEmpty(mBonusDataAdapter.getData().get(position).getLocation()) &&
                        JudgeStringUtil.isEmpty(mBonusDataAdapter.getData().get(position).getAddress())) {
                    showDialogOneButton("暂无相关地址");
                    return;
                }

                LocationShowActivity.start(
                        mContext,
                        mBonusDataAdapter.getData().get(position).getName(),
                        mBonusDataAdapter.getData().get(position).getLocation(),
                        mBonusDataAdapter.getData().get(position).getAddress());

                break;
            case R.id.phone_icon://电话
                // The dialog shows the phone number. Only OK places the call, and the button
                // labels are set on the dialog that showDialog returns.
                showDialog(mBonusDataAdapter.getData().get(itemPosition).getPhone(), new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        //拨打电话
                        Tools.phoneCall(getActivity(), mBonusDataAdapter.getData().get(itemPosition).getPhone());
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {

                    }
                }).setBtnOkTxt("呼叫").setBtnCancelTxt("取消");

                break;
            case R.id.iv_icon://头像

                ActPersonCenter.start(getActivity(),""+mBonusDataAdapter.getData().get(position).getUid());

                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading(String message) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void OnFollowClick(int position) {
        //关注商家 ，点击关注按钮

    }
}
