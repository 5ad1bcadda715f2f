/*
 * Shows a pull-to-refresh, paged list of finance records for one fixed type and group, sending the
 * stored latitude and longitude with every request. mPage, totalPages and isRefresh are shared by
 * every load path: a refresh or reload goes back to page 1 and replaces the rows, while load-more
 * moves to the next page and adds its rows to the end. totalPages is read from each reply and
 * stops load-more past the last page. Tapping an item opens its details, and two event bus events
 * start a reload.
 */
package com.teldevo.kuaitao.module.moneyres.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpShowFragment;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.moneyres.activity.FinancialDetailsActivity;
import com.teldevo.kuaitao.module.moneyres.adapter.VipAdapter;
import com.teldevo.kuaitao.module.moneyres.entity.CheckBean;
import com.teldevo.kuaitao.module.moneyres.entity.MyFinanceBean;
import com.teldevo.kuaitao.module.moneyres.presenter.MyFinancesPresenter;
import com.teldevo.kuaitao.module.moneyres.view.MyFinanceView;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipFragment extends MvpShowFragment<MyFinanceView, MyFinancesPresenter>
        implements MyFinanceView, BaseQuickAdapter.OnItemClickListener {

    RecyclerView VipFinancialRv;
    SmartRefreshLayout VipSmartRefresh;

    VipAdapter vipAdapter;

    private String m_user_group = "0";
    private String mType = "3";
    private int mPage = 1;

    /**
     * Never assigned in this class, so the adapter starts with this null list; rows arrive later
     * through setNewData and addData.
     */
    List<MyFinanceBean.DataBean> data;
    int totalPages;
    /**
     * Decides whether a reply replaces or extends the rows, and whether the layout's refresh or
     * its load-more is the one finished.
     */
    boolean isRefresh = true;

    public static VipFragment newInstance() {
        return new VipFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_vip);

        initAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter is created in MvpShowFragment.onViewCreated, so the first load waits for it.
        loadData();
    }

    private void initAdapter() {
        VipFinancialRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipAdapter = new VipAdapter(R.layout.item_business_fragment, data);
        VipFinancialRv.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(this);
        VipSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the bounds check and stays there even past the
                // last page; only a refresh or a reload puts it back to 1.
                mPage++;
                // With totalPages 3, a pull on page 3 makes mPage 4, so no request is sent and the
                // no-more-data dialog appears.
                if (mPage <= totalPages) {
                    loadData();
                    // Marks the coming reply as an append, so it is added after the current rows.
                    isRefresh = false;
                } else {
                    VipSmartRefresh.finishLoadMore(true);
                    showDialogOneButton("没有更多数据");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }
        });
    }

    /**
     * Starts again from the first page; the reply replaces the list.
     */
    private void reload() {
        mPage = 1;
        isRefresh = true;
        loadData();
    }

    private void loadData() {
        mPresenter.getFinanceData(m_user_group, mType, PrefereUtil.getLatitude(), PrefereUtil.getLongitude(), mPage + "");
    }

    @Override
    protected MyFinancesPresenter createPresenter() {
        return new MyFinancesPresenter();
    }

    @Override
    public void onGetSuccess(MyFinanceBean data) {
        List<MyFinanceBean.DataBean> myFinanceBeanData = data.getData();
        // Parsed from the reply's text with Integer.parseInt, so a missing or non-numeric value
        // throws NumberFormatException.
        totalPages = Integer.parseInt(data.getTotalPages());
        if (isRefresh) {
            VipSmartRefresh.finishRefresh(true);
            if (myFinanceBeanData != null && myFinanceBeanData.size() > 0) {
                // An empty first page leaves the old rows on screen, because the adapter is only
                // replaced when the reply has items.
                vipAdapter.setNewData(myFinanceBeanData);
            }
        } else {
            VipSmartRefresh.finishLoadMore(true);
            if (myFinanceBeanData != null) {
                if (myFinanceBeanData.size() > 0) {
                    vipAdapter.addData(myFinanceBeanData);
                } else {
                    // An empty or missing page during load-more shows the no-more-data dialog and
                    // adds no rows.
                    showDialogOneButton("没有更多数据");
                }
            } else {
                showDialogOneButton("没有更多数据");
            }
        }
    }

    @Override
    public void onDelectNoticeSuccess(BaseResp BaseResp) {
    }

    @Override
    public void onDelectNoticeFailure(String reason) {
    }

    @Override
    public void OnGetFailure(String reason) {
        if (isRefresh) {
            VipSmartRefresh.finishRefresh(false);
        } else {
            VipSmartRefresh.finishLoadMore(false);
            // Takes back the increment made by onLoadMore, so the next pull asks for the same page
            // again.
            mPage--;
        }
        dismissDialog();
        showDialogOneButton(reason);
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is read from the adapter's own data, so the position matches what is
        // shown.
        MyFinanceBean.DataBean dataBean = (MyFinanceBean.DataBean) adapter.getData().get(position);

        if (dataBean == null) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
            return;
        }

        FinancialDetailsActivity.start(mContext, dataBean.getBonus_code(), dataBean.getId());
    }

    /**
     * Delivered on the main thread, so the reload and its view updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherEvent(CheckBean checkBean) {
        // Only check events tagged 2 reload, and they start again from the first page as a
        // refresh.
        if (checkBean.tagId == 2) {
            reload();
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEventReceive(EventBusBean eventBusBean) {
        if ("financial_charge_by_wx_success".equals(eventBusBean.getEventName())) {
            reload();
            vipAdapter.notifyDataSetChanged();
            VipSmartRefresh.getRefreshHeader();
        }
    }

}
