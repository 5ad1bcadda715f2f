/*
 * Shows a paged list of shops that match a search keyword. The list reloads on pull-to-refresh, on
 * search events and on certain named wallet events. Each load goes through refreshData, which
 * resets the page to 1, or onLoadMoreRequested, which advances it. loadBonusData then asks
 * SearchPresenter for that page, and the results come back through the SearchView callbacks. The
 * shared page field decides whether results replace or extend the list, and a failed later page
 * rolls it back. Taps on a row or on its avatar, address or phone icons open other screens or
 * dialogs.
 */
package com.teldevo.kuaitao.module.mainsearch.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchSubAllStateFragment extends MvpStateFragment<SearchView, SearchPresenter>
        implements SearchView,
OnRefreshListener,
BaseQuickAdapter.RequestLoadMoreListener,
BaseQuickAdapter.OnItemClickListener,
BaseQuickAdapter.OnItemChildClickListener,
FollowOnClickListener {


    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    public static String TYPE = "type";
    public static String KEYWORD = "keyword";

    private int type;
    //搜索关键词
    private String keyword;

    @BindView(R.id.moneyRes_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.moneyRes_smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * The page to request, starting at 1. While it is 1, a successful result replaces the list
     * instead of appending to it.
     */
    private int page = 1;//页码

    private SearchShopAdapter mBonusDataAdapter;

    //用来记录条目position，点击其他事件
    private int itemPosition;

    /**
     * Puts type and keyword into the arguments. onViewCreated reads them through getArguments(),
     * which has no such values for an instance made with the plain constructor.
     */
    public static SearchSubAllStateFragment newInstance(int type, String keyword) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putString(KEYWORD, keyword);
        SearchSubAllStateFragment tabFragment = new SearchSubAllStateFragment();
        tabFragment.setArguments(args);
        return tabFragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // initBonusAdapter calls methods on mRecyclerView and mSmartRefresh, so it runs only after
        // the layout is set.
        setContentView(R.layout.fragment_moneyres_sub_other);

        //初始化适配器
        initBonusAdapter();

        initListener();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read after the adapter exists, and the first page is requested at once.
        type = getArguments().getInt(TYPE);
        keyword = getArguments().getString(KEYWORD);

        refreshData();
    }

    /**
     * 这里接受友卡成功返回
     *
     * @param data
     */
    @Override
    public void onCouponInfoSuccess(SourceOfWealthDetailsBean data) {
        // Opens the details screen with the whole response plus the image taken from its inner
        // data.
        ActSourceOfWealthDetails.start(mContext, data, data.getData().getImg());
    }

    @Override
    public void onCouponInfoFailure(int resultCode, String msg) {
        showDialogOneButton(msg);
    }

    private void initListener() {
        mBonusDataAdapter.setOnItemClickListener(this);
        mBonusDataAdapter.setOnItemChildClickListener(this);
    }


    //初始化适配器
    private void initBonusAdapter() {
        // Starts empty. The first successful page fills it through setNewData.
        mBonusDataAdapter = new SearchShopAdapter(getActivity(),new ArrayList<ShopSearchBean.DataBean.ListBean>());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        HashMap<String, Integer> map = new HashMap<>();
        // The same value 12 is given for all four sides, one key per side.
        map.put("top_decoration", 12);
        map.put("bottom_decoration", 12);
        map.put("left_decoration", 12);
        map.put("right_decoration", 12);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

        mRecyclerView.setAdapter(mBonusDataAdapter);


        // Only pull-to-refresh is left to the refresh layout. Paging comes from the adapter's
        // load-more listener set below.
        mSmartRefresh.setEnableLoadMore(false);//禁用加载更多
        mSmartRefresh.setOnRefreshListener(this);

        //设置加载更多显示样式
        mBonusDataAdapter.setLoadMoreView(new CusLoadMoreView());
        mBonusDataAdapter.bindToRecyclerView(mRecyclerView);
        // The listener is tied to this RecyclerView, so reaching its end calls
        // onLoadMoreRequested.
        mBonusDataAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }


    /**
     * 初始化当前页面的请求数据参数
     */
    private void refreshData() {
        // Resetting the page here makes onRefreshFinished replace the list rather than append to
        // it.
        page = 1;
        loadBonusData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. If that page fails, onRefreshFailure steps it
        // back: a failed page 3 leaves page at 2, so the next load-more asks for 3 again.
        page += 1;
        loadBonusData();
    }

    //数据请求
    private void loadBonusData() {

        // Sends the keyword, a fixed false flag, the saved latitude and longitude, and the current
        // page. Nothing is sent while there is no presenter.
        if (null != mPresenter)
            mPresenter.getData(keyword, false, PrefereUtil.getLatitude(),PrefereUtil.getLongitude(), page);
    }

    @Override
    protected boolean useEventBus() {
        // Opts this fragment in to delivery for the two @Subscribe methods below.
        return true;
    }

    /**
     * 刷新或者加载更多成功执行的方法回调
     *
     * @param data
     */
    @Override
    public void onRefreshFinished(ShopSearchBean data) {
        // Page still holds the page just requested: page 1 replaces the rows, and later pages are
        // appended.
        if (page == 1)
            mBonusDataAdapter.setNewData(data.getData().getList());
        else
            mBonusDataAdapter.addData(data.getData().getList());

        mBonusDataAdapter.notifyDataSetChanged();

        mSmartRefresh.setEnabled(true);// 释放禁止下拉
        mSmartRefresh.finishRefresh(true);
        mBonusDataAdapter.loadMoreComplete();//数据加载完成

        // For example, an empty list on page 1 shows the empty view. An empty list on page 2 keeps
        // the rows and marks load-more as ended. Any non-empty list shows the data view.
        if (JudgeArrayUtil.isHasData(data.getData().getList())) {
            showDataView();
        } else if (page == 1) {
            showEmptyView();
        } else {
            mBonusDataAdapter.loadMoreEnd();//显示“没有更多数据”
        }
    }

    /**
     * 刷新或者加载更多失败
     *
     * @param msg
     */
    @Override
    public void onRefreshFailure(String msg) {
        mSmartRefresh.setEnabled(true);// 释放禁止下拉
        // A failure ends the refresh animation; a failed later page also rolls back the page
        // number and puts the load-more footer into its retry state.
        mSmartRefresh.finishRefresh(false);
        if (page > 1) {
            page -= 1;
            mBonusDataAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading(String loadStr) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * 接收搜索EventBus事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherEvent(SearchEventBean event) {
        // Runs on the main thread. The event's keyword replaces the old one, and the list reloads
        // from page 1.
        keyword = event.getKeyWord();
        refreshData();
    }

    /* 接收发送邮资成功的回调*/
    @Subscribe()
    public void onEventReceive(EventBusBean event) {
        // Each event name checked below triggers the same reload from page 1, and any other name
        // is ignored. With no threadMode given, EventBus calls this on the posting thread.
        if ("send_bonus_by_wallet_success".equals(event.getEventName())) {
            refreshData();
        } else if ("send_bonus_by_monres_success".equals(event.getEventName())) {
            refreshData();
        } else if ("send_bonus_by_monres_success".equals(event.getEventName())) {
            refreshData();
        } else if ("send_bonus_by_monres_success".equals(event.getEventName())) {
            refreshData();
        }
    }


    @Override
    public void OnFollowClick(int isfollow) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the presenter the fixed value "1" and the tapped row's uid as a string.
        mPresenter.getCshop("1",mBonusDataAdapter.getData().get(position).getUid()+"");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored in a field so the phone dialog's OK handler can reach the row after this method
        // returns.
        this.itemPosition = position;
        switch (view.getId()) {
            case R.id.iv_icon://头像
                ActPersonCenter.start(getActivity(), mBonusDataAdapter.getData().get(position).getUid()+"");
                break;
            case R.id.icon_layout://地址
                // An empty or missing list shows a dialog asking for a refresh instead of reading
                // a row.
                if (null == mBonusDataAdapter || JudgeArrayUtil.isEmpty(mBonusDataAdapter.getData())) {
                    this.showDialogOneButton(this.getString(R.string.request_data_is_null_need_refresh_ui));
                } else {
                    // The map screen is skipped only when both location and address are empty.
                    // Either one alone is enough to open it.
                    if (JudgeStringUtil.isEmpty(mBonusDataAdapter.getData().get(position).getLocation()) &&
                            JudgeStringUtil.isEmpty(mBonusDataAdapter.getData().get(position).getAddress())) {
                        this.showDialogOneButton("暂无相关地址");
                        return;
                    }
                    LocationShowActivity.start(mContext, mBonusDataAdapter.getData().get(position).getName(),
                            mBonusDataAdapter.getData().get(position).getLocation(), mBonusDataAdapter.getData().get(position).getAddress());
                }
                break;
            case R.id.phone_icon: //打电话

                // The dialog shows the row's phone number, with buttons labelled call and cancel.
                // Only OK dials, and it reads the row at itemPosition at the moment it is tapped.
                showDialog(mBonusDataAdapter.getData().get(itemPosition).getPhone(), new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        Tools.phoneCall(getActivity(), mBonusDataAdapter.getData().get(itemPosition).getPhone());
                    }
                    @Override
                    public void cancelClick(DialogInterface dialog) {
                    }
                }).setBtnOkTxt("呼叫").setBtnCancelTxt("取消");
                break;
            default:
                break;
        }
    }
}
