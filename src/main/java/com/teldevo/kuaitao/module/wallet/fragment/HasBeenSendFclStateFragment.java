/*
 * Shows detail records grouped by month and then by day in a pull-to-refresh RecyclerView, filled
 * page by page by FinanceUseInfoPresenter. onResume and a pull call refresh(1), and the adapter's
 * load-more calls loadMore(1). The presenter answers through the FinanceUseInfoView callbacks: a
 * refresh result clears both lists before dataProcessing, while a load-more result is merged into
 * them. mAllItemList keeps every detail received since the last clearing refresh, and
 * monthlyTotalPriceLists is the single list that both the adapter and the group header decoration
 * read. A pull disables adapter load-more, and a load-more request disables pull-to-refresh until
 * one of its callbacks re-enables it.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.bean.FinanceUseInfoBean;
import com.teldevo.kuaitao.module.wallet.adapter.HasBeenSendFclAdapter;
import com.teldevo.kuaitao.module.wallet.presenter.FinanceUseInfoPresenter;
import com.teldevo.kuaitao.module.wallet.view.FinanceUseInfoView;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.view.recycleview.FinancesDecoration;
import com.teldevo.kuaitao.view.recycleview.GroupListener;
import com.teldevo.kuaitao.view.recycleview.OnGroupClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HasBeenSendFclStateFragment extends MvpStateFragment<FinanceUseInfoView, FinanceUseInfoPresenter>

        implements FinanceUseInfoView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Built over monthlyTotalPriceLists, so each adapter position is one month entry.
     */
    HasBeenSendFclAdapter hasBeenSendFclAdapter;
    @BindView(R.id.HasBeenRv)
    RecyclerView mRecyclerView;
    @BindView(R.id.HasBeen_SmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.llt_content)
    LinearLayout llt_content;

    /**
     * Detail records from every page since the last clearing refresh; dataProcessing regroups all
     * of them on each call, not only the newest page.
     */
    List<FinanceUseInfoBean.DatailsFcl> mAllItemList = new ArrayList<>();
    /**
     * The same instance is handed to the adapter constructor and read by the group decoration, so
     * the code only changes it with clear and addAll and never assigns a new list.
     */
    List<FinanceUseInfoBean.MonthlyTotalPrice> monthlyTotalPriceLists = new ArrayList<>();
    /**
     * Placeholder shown from setup until a refresh result or refresh failure arrives.
     */
    private SkeletonScreen skeletonScreen;

    public static HasBeenSendFclStateFragment newInstance() {
        // The Bundle is empty; no argument is read back in this class.
        Bundle args = new Bundle();
        HasBeenSendFclStateFragment fragment = new HasBeenSendFclStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_hasbeenseedflc);
        // initBonusAdapter uses the views declared in this layout, so it must run after
        // setContentView.
        initBonusAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume; a non-empty result then replaces everything
        // loaded before.
        mPresenter.refresh(1);
    }

    private void initBonusAdapter() {
        // Covers llt_content with the def_bill_list placeholder, without shimmer, right away; only
        // the refresh callbacks hide it.
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_bill_list)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        hasBeenSendFclAdapter = new HasBeenSendFclAdapter(mContext, monthlyTotalPriceLists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(hasBeenSendFclAdapter);
        // SmartRefreshLayout handles only pull-to-refresh; paging comes from the adapter's
        // load-more listener set at the end of this method.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);

        //添加分组
        FinancesDecoration decoration = FinancesDecoration.Builder
                .init(mContext, new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (position < monthlyTotalPriceLists.size()) {
                            // Header text for the month at this position, in the form [time
                            // ,price], with each part and the whole passed through
                            // StringUtils.isEmptyValue.
                            return StringUtils.isEmptyValue("["+StringUtils.isEmptyValue(monthlyTotalPriceLists.get(position).getTime())+" ,"+StringUtils.isEmptyValue(monthlyTotalPriceLists.get(position).getPrice())+"]");
                        } else {
                            // Positions past the month list get null instead of an index error.
                            return null;
                        }
                    }
                }).setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        // Header clicks are only logged.
                        LogUtil.d(TAG, "FinancesDecoration，GroupClickListener，position：" + position);
                        //点击事件
                    }
                })
                .build();
        mRecyclerView.addItemDecoration(decoration);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while
        // load-more is enabled.
        hasBeenSendFclAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected FinanceUseInfoPresenter createPresenter() {
        return new FinanceUseInfoPresenter();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Stops load-more requests while the first page reloads; onRefreshFinished turns it back
        // on according to hasMore, but onRefreshFailure does not.
        hasBeenSendFclAdapter.setEnableLoadMore(false);
        mPresenter.refresh(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks a pull while the next page loads, so a refresh cannot clear the lists that this
        // page will be merged into; both load-more callbacks re-enable it.
        mSmartRefresh.setEnabled(false);
        mPresenter.loadMore(1);
    }


    @Override
    public void onRefreshFinished(FinanceUseInfoBean data, int offset, boolean hasMore) {
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(true);
        // hasMore decides whether the adapter offers another page, and loadMoreComplete resets its
        // footer.
        hasBeenSendFclAdapter.setEnableLoadMore(hasMore);
        hasBeenSendFclAdapter.loadMoreComplete();
        // The lists are replaced only when both the details and the monthly totals are non-empty;
        // otherwise the old contents stay in the lists and the empty view is shown.
        if (data != null && JudgeArrayUtil.isHasData(data.getData()) && JudgeArrayUtil.isHasData(data.getMonthlyTotalPrices())) {
            // dataProcessing appends to mAllItemList and keeps the months already in
            // monthlyTotalPriceLists, so both must be emptied first or a refresh would stack on
            // top of earlier pages.
            mAllItemList.clear();
            monthlyTotalPriceLists.clear();
            dataProcessing(data);
            hasBeenSendFclAdapter.notifyDataSetChanged();
            showDataView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void onRefreshFailure(String message) {
        // On failure, data that is already shown stays and the refresh header finishes as failed;
        // the load-more state set by onRefresh is not changed.
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(false);
        hasBeenSendFclAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFinished(FinanceUseInfoBean data, boolean hasMore) {
        // Unlike a refresh, an empty page here changes nothing and shows no empty view.
        mSmartRefresh.setEnabled(true);
        hasBeenSendFclAdapter.loadMoreComplete();
        hasBeenSendFclAdapter.setEnableLoadMore(hasMore);
        if (data != null && JudgeArrayUtil.isHasData(data.getData()) && JudgeArrayUtil.isHasData(data.getMonthlyTotalPrices())) {
            dataProcessing(data);
            hasBeenSendFclAdapter.notifyDataSetChanged();
        }
        if (!hasMore) {
            // Called after setEnableLoadMore so the adapter shows its no-more-pages footer.
            hasBeenSendFclAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onLoadMoreFailure(String message) {
        mSmartRefresh.setEnabled(true);
        // Lets the adapter show its failed state; the page is requested again only through a new
        // load-more call.
        hasBeenSendFclAdapter.loadMoreFail();
    }

    /**
     * Builds month -> day -> detail groups from all accumulated details and refills
     * monthlyTotalPriceLists with the earlier pages' months that this page does not repeat,
     * followed by this page's months in reverse of the order received.
     */
    private void dataProcessing(FinanceUseInfoBean data) {
        // Appended first, so the day and month grouping below covers every page received so far.
        mAllItemList.addAll(data.getData());
        List<FinanceUseInfoBean.MonthlyTotalPrice> monthlyTotalPriceList = new ArrayList<>();
        if (data != null) {
            if (data.getMonthlyTotalPrices() != null) {
                for (int i = 0; i < data.getMonthlyTotalPrices().size(); i++) {
                    FinanceUseInfoBean.MonthlyTotalPrice monthlyTotalPrice = data.getMonthlyTotalPrices().get(i);
                    // Thousands separators are removed before parsing; a price that is still not a
                    // number throws NumberFormatException. Example: "1,234.50" parses to 1234.5,
                    // and after rounding to 2 places and doubleValue it is stored as "1234.5".
                    Double d_price = Double.parseDouble(monthlyTotalPrice.getPrice().replaceAll(",",""));
                    BigDecimal monthly_price = new BigDecimal(d_price);
                    // The month objects from the response are changed in place, and those same
                    // objects end up in monthlyTotalPriceLists.
                    monthlyTotalPrice.setPrice(String.valueOf(monthly_price.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                    monthlyTotalPrice.setTime(data.getMonthlyTotalPrices().get(i).getTime());
                    monthlyTotalPriceList.add(monthlyTotalPrice);
                }
                // Months are kept in the reverse of the received order; a received [2020-03,
                // 2020-02] becomes [2020-02, 2020-03].
                Collections.reverse(monthlyTotalPriceList);
            }

            //获取(new_use_time-2017-05-31 10:12:12)所有日期 2017-05-31
            List<String> dayTotalPrice = new ArrayList<>();
            for (int j = 0; j < mAllItemList.size(); j++) {
                // Adds one entry per detail, so a day with three details appears three times; a
                // new_use_time shorter than 10 characters throws StringIndexOutOfBoundsException.
                dayTotalPrice.add(mAllItemList.get(j).getNew_use_time().substring(0, 10));
            }
            List<String> listResort;
            // Tools.listStringToRe is called only when there are two or more days; a shorter list
            // is used unchanged.
            if (JudgeArrayUtil.isHasData(dayTotalPrice) && dayTotalPrice.size() >= 2) {
                listResort = Tools.listStringToRe(dayTotalPrice);
            } else {
                listResort = dayTotalPrice;
            }
            //recever  daytotal
            List<String> receverDaytotalPriceList = new ArrayList<>(listResort);
            //dayTotalContents债务明细日期总金额
            List<FinanceUseInfoBean.DayTotalContent> dayTotalContents = new ArrayList<>();
            //day_price
            for (int i = 0; i < receverDaytotalPriceList.size(); i++) {
                FinanceUseInfoBean.DayTotalContent dayTotalContent = new FinanceUseInfoBean.DayTotalContent();
                String day = receverDaytotalPriceList.get(i);
                // Adds total_amount for every detail of this day and rounds half-up to 2 decimals
                // after each addition. Example: amounts 1.5 and 2.25 give 1.5 and then 3.75,
                // stored as "3.75". A day with no match keeps 0.0.
                Double day_price = 00.00d;
                for (int a = 0; a < mAllItemList.size(); a++) {
                    // The test is whether the day string contains the detail's first 10
                    // characters, not string equality.
                    if (day.contains(mAllItemList.get(a).getNew_use_time().substring(0, 10))) {
                        Double price = Double.parseDouble(String.valueOf(mAllItemList.get(a).getTotal_amount()));
                        price += day_price;
                        BigDecimal big_price = new BigDecimal(price);
                        day_price = big_price.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                }
                dayTotalContent.setPrice(String.valueOf(day_price));
                dayTotalContent.setTime(day);
                dayTotalContents.add(dayTotalContent);
            }

            //根据dayTotal时间去匹配bill并把它传递到类里面去
            for (int i = 0; i < dayTotalContents.size(); i++) {
                FinanceUseInfoBean.DayTotalContent dayTotalContent = dayTotalContents.get(i);
                // Collects, in mAllItemList order, every detail that falls on this day.
                List<FinanceUseInfoBean.DatailsFcl> daytotalTime = new ArrayList<>();
                String time = dayTotalContent.getTime();
                for (int a = 0; a < mAllItemList.size(); a++) {
                    String detailsTime_all = mAllItemList.get(a).getNew_use_time();
                    FinanceUseInfoBean.DatailsFcl billByDayTotalTime = mAllItemList.get(a);
                    if (time.contains(detailsTime_all.substring(0, 10))) {
                        //把 挑选出来的匹配的类 放到一个list
                        daytotalTime.add(billByDayTotalTime);
                    }
                }
                // A day that matched no detail gets no detail list set.
                if (daytotalTime.size() > 0 && time.contains(daytotalTime.get(0).getNew_use_time().substring(0, 10))) {
                    //把挑选出来的集合传入真正的 匹配的类中（所有未排序前总数据）
                    /**
                     * time     2020-01-16
                     * Bill     2020-01-15 10:12:12
                     * Bill     2020-01-16
                     */
                    dayTotalContent.setDaytotalcontents(daytotalTime);
                }
            }

            // Months from earlier pages that this page does not repeat stay ahead of this page's.
            for (int i = monthlyTotalPriceLists.size() - 1; i >= 0; i--) {
                // Earlier months are walked from last to first and each one is put at index 0, so
                // kept months keep their order. Example: earlier [A, B, C] and this page [C', D]
                // give [B, C', D] and then [A, B, C', D].
                FinanceUseInfoBean.MonthlyTotalPrice earlierMonth = monthlyTotalPriceLists.get(i);
                if (!hasMonth(monthlyTotalPriceList, earlierMonth.getTime())) {
                    monthlyTotalPriceList.add(0, earlierMonth);
                }
            }

            //放入dayTotal
            for (int i = 0; i < monthlyTotalPriceList.size(); i++) {
                List<FinanceUseInfoBean.DayTotalContent> monthlytotalprice = new ArrayList<>();
                FinanceUseInfoBean.MonthlyTotalPrice monthlyTotalPrice = monthlyTotalPriceList.get(i);
                String time = monthlyTotalPrice.getTime();
                for (int a = 0; a < dayTotalContents.size(); a++) {
                    String dayTotalTime = dayTotalContents.get(a).getTime();
                    FinanceUseInfoBean.DayTotalContent dayTotalContent = dayTotalContents.get(a);
                    if (time.contains(dayTotalTime.substring(0, 7))) {
                        monthlytotalprice.add(dayTotalContent);
                    }
                }
                monthlyTotalPrice.setMonthlytotalprice(monthlytotalprice);
            }
        }
        // Replaced in place so the adapter and the decoration keep reading this same list object.
        monthlyTotalPriceLists.clear();
        monthlyTotalPriceLists.addAll(monthlyTotalPriceList);
    }

    /**
     * Matches by time with TextUtils.equals, which treats two null times as equal and does not
     * throw on null.
     */
    private static boolean hasMonth(List<FinanceUseInfoBean.MonthlyTotalPrice> months, String time) {
        for (FinanceUseInfoBean.MonthlyTotalPrice month : months) {
            if (TextUtils.equals(month.getTime(), time)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty; loading is shown through the skeleton screen and the refresh header instead.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
