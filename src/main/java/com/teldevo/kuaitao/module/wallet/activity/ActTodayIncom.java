/*
 * Shows today's income totals and a paged income list inside a PullToRefreshScrollView. Pulling
 * down restarts at page 1, the other pull direction asks for the current value of page, and the
 * presenter answers both through onRefreshFinished or onRefreshFailure. page holds the next page
 * to request: it becomes 2 after the first non-empty answer and rises by one per non-empty answer
 * after that. When an answer is empty or fails, page 1 swaps the list for the empty layout, and
 * later pages only toast.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.DailyIncomeBean;
import com.teldevo.kuaitao.module.wallet.adapter.TodayIncomeAdapter;
import com.teldevo.kuaitao.module.wallet.presenter.TodayIncomePresenter;
import com.teldevo.kuaitao.module.wallet.view.TodayIncomeView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ActTodayIncom extends MvpActivity<TodayIncomeView, TodayIncomePresenter> implements TodayIncomeView {

    @BindView(R.id.pocket_money)
    TextView mMoney;
    @BindView(R.id.source_currency)
    TextView mCurrency;
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pull_refresh_scrollview;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty_today_earn)
    LinearLayout layout_empty_today_earn;

    private TodayIncomeAdapter todayIncomeAdapter;
    /**
     * The adapter keeps this same list instance, so rows change by clear and addAll followed by
     * notifyDataSetChanged rather than by replacing the field.
     */
    private List<DailyIncomeBean.DataBean> dataList = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_todayincome);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("今日收益");

        initAdapter();
    }

    @Override
    protected TodayIncomePresenter createPresenter() {
        return new TodayIncomePresenter();
    }


    private void initAdapter() {

        todayIncomeAdapter = new TodayIncomeAdapter(this, dataList);
        // Vertical scrolling is turned off in the layout manager so the outer scroll view does all
        // scrolling and the list lays out every row at full height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setHasFixedSize(true);
        //禁止滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(todayIncomeAdapter);

        // Both pull directions share this one listener; isHeaderShown tells a pull-down from the
        // other direction.
        pull_refresh_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    //下拉刷新数据
                    refreshData();
                } else {
                    //加载更多数据
                    loadData();
                }
            }
        });

        // The first page is requested as soon as the list is set up, with no pull needed.
        refreshData();

    }


    private void refreshData() {
        page = 1;
        mPresenter.getFinancesData(page);
    }

    /**
     * No increment here: page was already advanced by the previous non-empty answer.
     */
    private void loadData() {
        mPresenter.getFinancesData(page);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onRefreshFinished(DailyIncomeBean model, int todayCount, boolean hasNext) {

        // The pull indicator is closed first, whatever the answer contains.
        pull_refresh_scrollview.onRefreshComplete();
        // An empty total from the server shows as "0.00".
        mMoney.setText(TextUtils.isEmpty(model.getTodayIncomeUbank()) ? "0.00" : model.getTodayIncomeUbank());
        mCurrency.setText(TextUtils.isEmpty(model.getTodayIncomeCyb()) ? "0.00" : model.getTodayIncomeCyb());

        if (model != null && JudgeArrayUtil.isHasData(model.getData())) {
            mRecyclerView.setVisibility(View.VISIBLE);
            layout_empty_today_earn.setVisibility(View.GONE);
            // Example: after a pull-down page is 1, so the old rows are cleared, page becomes 2
            // and the new rows are shown; the next pull-up requests page 2 and appends.
            if (page == 1) dataList.clear();
            page++;
            dataList.addAll(model.getData());
            todayIncomeAdapter.notifyDataSetChanged();

        } else {

            // page is still 1 only if no non-empty answer arrived since the last pull-down, so the
            // empty layout is shown; on later pages the existing rows stay and a toast says there
            // is no more data.
            if (page == 1) {
                mRecyclerView.setVisibility(View.GONE);
                layout_empty_today_earn.setVisibility(View.VISIBLE);
            } else {
                showToast("没有更多数据了");
            }

        }
    }

    @Override
    public void onRefreshFailure(String msg) {
        //网络加载结束完成
        pull_refresh_scrollview.onRefreshComplete();
        // A failed pull-down hides the list and shows the empty layout; a failed pull-up keeps the
        // rows and shows the error text.
        if (page == 1) {
            mRecyclerView.setVisibility(View.GONE);
            layout_empty_today_earn.setVisibility(View.VISIBLE);
        } else {
            showToast(msg);
        }
    }
}
