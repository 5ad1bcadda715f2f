/*
 * Shows a paged list of finance records. Page 1 loads once the view exists, and pull-to-refresh or
 * either of two event-bus events reloads from page 1. Load-more fetches the next page while mPage
 * stays within totalPages. Every request goes through loadData to the presenter, and onGetSuccess
 * or OnGetFailure answers it. isRefresh decides whether a reply replaces or extends the adapter
 * data and which finish call ends the gesture; tapping a row opens FinancialDetailsActivity for
 * that record.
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
import com.teldevo.kuaitao.module.moneyres.adapter.GoldCoinAdapter;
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

/**
 * 金币收益
 */
public class GoldCoinFragment extends MvpShowFragment<MyFinanceView, MyFinancesPresenter> implements MyFinanceView, BaseQuickAdapter.OnItemClickListener {

    RecyclerView GoldCoinRv;

    SmartRefreshLayout GoldCoinSmartRefresh;

    GoldCoinAdapter goldCoinAdapter;

    /**
     * m_user_group and mType are sent unchanged with every request; only mPage varies.
     */
    private String m_user_group = "0";
    private String mType = "2";          //当前状态
    private int mPage = 1;               //当前页面
    List<MyFinanceBean.DataBean> data;
    /**
     * Taken from the latest successful reply; onLoadMore compares mPage against it.
     */
    int totalPages;
    /**
     * true for requests that start again from page 1, false once a later page has been asked for;
     * replies and failures read it.
     */
    boolean isRefresh = true;

    public static GoldCoinFragment newInstance() {
        return new GoldCoinFragment();
    }

    @Override
    protected MyFinancesPresenter createPresenter() {
        return new MyFinancesPresenter();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_gold_coin);
        initAdapter();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter is created in MvpShowFragment.onViewCreated, so the first load waits for it.
        loadData();
    }

    private void initAdapter() {
        GoldCoinRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The field data has not been assigned at this point, so the adapter starts without rows.
        goldCoinAdapter = new GoldCoinAdapter(R.layout.item_business_fragment, data);
        GoldCoinRv.setAdapter(goldCoinAdapter);
        goldCoinAdapter.setOnItemClickListener(this);
        GoldCoinSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is increased even past totalPages; only a refresh or a reload resets it to 1.
                mPage++;
                // With totalPages 3 and page 2 shown, mPage becomes 3 and page 3 is requested; the
                // next pull makes it 4, which only ends the gesture and shows the no-more-data
                // dialog.
                if (mPage <= totalPages) {
                    loadData();
                    isRefresh = false;
                } else {
                    GoldCoinSmartRefresh.finishLoadMore(true);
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
        // Latitude and longitude are read from preferences on each call, and the page number is
        // sent as text.
        mPresenter.getFinanceData(m_user_group, mType, PrefereUtil.getLatitude(), PrefereUtil.getLongitude(), mPage + "");
    }

    @Override
    public void onGetSuccess(MyFinanceBean bean) {
        List<MyFinanceBean.DataBean> data = bean.getData();
        // Updated on every success, whether from a refresh or a later page; Integer.parseInt
        // throws NumberFormatException if the reply's value is not a whole number.
        totalPages = Integer.parseInt(bean.getTotalPages());
        if (isRefresh) {
            GoldCoinSmartRefresh.finishRefresh(true);
            // An empty first page leaves the rows already in the adapter in place.
            if (data != null && data.size() > 0) {
                goldCoinAdapter.setNewData(data);
            }
        } else {
            GoldCoinSmartRefresh.finishLoadMore(true);
            if (data != null) {
                if (data.size() > 0) {
                    goldCoinAdapter.addData(data);
                } else {
                    showDialogOneButton("没有更多数据");
                }
            } else {
                showDialogOneButton("没有更多数据");
            }
        }
    }

    @Override
    public void OnGetFailure(String msg) {
        if (isRefresh) {
            GoldCoinSmartRefresh.finishRefresh(false);
        } else {
            GoldCoinSmartRefresh.finishLoadMore(false);
            // Undoing the increment made in onLoadMore lets the next pull ask for the same page
            // again.
            mPage--;
        }
        dismissDialog();
        showDialogOneButton(msg);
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyFinanceBean.DataBean bean = (MyFinanceBean.DataBean) adapter.getData().get(position);
        if (bean == null) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
            return;
        }
        FinancialDetailsActivity.start(mContext, bean.getBonus_code(),bean.getId());
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherEvent(CheckBean bean) {
        // Only CheckBean events with tagId 1 have an effect; others are ignored.
        if (bean.tagId == 1) {
            // Reloads from the first page and replaces the list with the reply.
            reload();
        }
    }

    @Subscribe
    public void onEventReceive(EventBusBean bean) {
        if ("financial_charge_by_wx_success".equals(bean.getEventName())) {
            // 充值成功
            reload();
            goldCoinAdapter.notifyDataSetChanged();
            GoldCoinSmartRefresh.getRefreshHeader();
        }
    }
    @Override
    public void onDelectNoticeFailure(String msg) {

    }
    @Override
    public void onDelectNoticeSuccess(BaseResp data) {

    }
}
