/*
 * Shows detail records grouped by month and then by day in a pull-to-refresh RecyclerView, filled
 * page by page by FinanceUseInfoPresenter. onResume and a pull call refresh(2), and the adapter's
 * load-more calls loadMore(2). A refresh result clears both lists before dataProcessing, and a
 * load-more result is merged into them. In dataProcessing, a month already held is replaced at its
 * place and a new month is added at the end. monthlyTotalPriceLists is the single list that both
 * the adapter and the group header decoration read, so it is only refilled in place.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.os.Bundle;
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

public class HasBeenUsedFclStateFragment extends MvpStateFragment<FinanceUseInfoView, FinanceUseInfoPresenter>
        implements FinanceUseInfoView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Adapter built over monthlyTotalPriceLists, one position per month entry.
     */
    HasBeenSendFclAdapter hasBeenSendFclAdapter;

    @BindView(R.id.HasBeenRv)
    RecyclerView mRecyclerView;
    @BindView(R.id.HasBeen_SmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.llt_content)
    LinearLayout llt_content;

    /**
     * Every detail record since the last clearing refresh; each dataProcessing call regroups all
     * of them.
     */
    List<FinanceUseInfoBean.DatailsFcl> mAllItemList = new ArrayList<>();
    /**
     * Passed to the adapter and read by the group decoration, so it is changed only with clear and
     * addAll.
     */
    List<FinanceUseInfoBean.MonthlyTotalPrice> monthlyTotalPriceLists = new ArrayList<>();
    /**
     * Placeholder shown from setup until the first callback, of any kind, hides it.
     */
    private SkeletonScreen skeletonScreen;

    public static HasBeenUsedFclStateFragment newInstance() {
        Bundle args = new Bundle();
        HasBeenUsedFclStateFragment fragment = new HasBeenUsedFclStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_hasbeenseedflc);
        // Must run after setContentView because it uses the views in this layout.
        initBonusAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page; a non-empty answer replaces all earlier pages.
        mPresenter.refresh(2);
    }

    private void initBonusAdapter() {
        // Shows the def_bill_list placeholder over llt_content at once, without shimmer.
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_bill_list)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        // The adapter receives monthlyTotalPriceLists itself, so changes made in place followed by
        // notifyDataSetChanged are shown.
        hasBeenSendFclAdapter = new HasBeenSendFclAdapter(mContext, monthlyTotalPriceLists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(hasBeenSendFclAdapter);

        //添加分组
        FinancesDecoration decoration = FinancesDecoration.Builder
                .init(mContext, new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (position < monthlyTotalPriceLists.size()) {
                            // Header text [time ,price] for the month at this position, with each
                            // part and the whole passed through StringUtils.isEmptyValue.
                            return StringUtils.isEmptyValue("[" + StringUtils.isEmptyValue(monthlyTotalPriceLists.get(position).getTime()) + " ," + StringUtils.isEmptyValue(monthlyTotalPriceLists.get(position).getPrice()) + "]");
                        } else {
                            // Returns null instead of failing when the position is past the month
                            // list.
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

        // Paging is left to the adapter; the refresh layout only handles pulls.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        // Registers this fragment so the adapter calls onLoadMoreRequested at the end of the list.
        hasBeenSendFclAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected FinanceUseInfoPresenter createPresenter() {
        return new FinanceUseInfoPresenter();
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // No page is appended while the first page reloads; onRefreshFinished enables load-more
        // again when hasMore is true.
        hasBeenSendFclAdapter.setEnableLoadMore(false);
        mPresenter.refresh(2);
    }

    @Override
    public void onLoadMoreRequested() {
        // A pull is blocked until a load-more callback, so a refresh cannot clear the lists while
        // this page is pending.
        mSmartRefresh.setEnabled(false);
        mPresenter.loadMore(2);
    }


    @Override
    public void onRefreshFinished(FinanceUseInfoBean data, int offset, boolean hasMore) {
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(true);
        hasBeenSendFclAdapter.setEnableLoadMore(hasMore);
        hasBeenSendFclAdapter.loadMoreComplete();
        // Both the details and the monthly totals must be non-empty; otherwise the lists keep
        // their old contents and the empty view is shown.
        if (data != null && JudgeArrayUtil.isHasData(data.getData()) && JudgeArrayUtil.isHasData(data.getMonthlyTotalPrices())) {
            // Cleared because dataProcessing appends details and merges months with what is
            // already held.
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
        // Existing rows stay and the refresh header finishes as failed.
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(false);
        hasBeenSendFclAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFinished(FinanceUseInfoBean data, boolean hasMore) {
        // Hidden here too, in case a load-more answer arrives before any refresh answer.
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        hasBeenSendFclAdapter.loadMoreComplete();
        hasBeenSendFclAdapter.setEnableLoadMore(hasMore);
        // An empty page changes nothing, and no empty view is shown.
        if (data != null && JudgeArrayUtil.isHasData(data.getData()) && JudgeArrayUtil.isHasData(data.getMonthlyTotalPrices())) {
            dataProcessing(data);
            hasBeenSendFclAdapter.notifyDataSetChanged();
        }
        if (!hasMore) {
            // After load-more is disabled, the adapter shows its end-of-list footer.
            hasBeenSendFclAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onLoadMoreFailure(String message) {
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        // Shows the adapter's failed state; pull-to-refresh is usable again.
        hasBeenSendFclAdapter.loadMoreFail();
    }

    private void dataProcessing(FinanceUseInfoBean data) {
        // Appended before grouping, so the day totals cover all pages.
        mAllItemList.addAll(data.getData());
        List<FinanceUseInfoBean.MonthlyTotalPrice> monthlyTotalPriceList = new ArrayList<>();
        if (data != null) {
            if (data.getMonthlyTotalPrices() != null) {
                for (int i = 0; i < data.getMonthlyTotalPrices().size(); i++) {
                    FinanceUseInfoBean.MonthlyTotalPrice monthlyTotalPrice = data.getMonthlyTotalPrices().get(i);
                    // Commas are removed before parsing; non-numeric text throws
                    // NumberFormatException. Example: "2,000.456" parses to 2000.456 and is stored
                    // as "2000.46" after rounding half-up to 2 places.
                    Double d_price = Double.parseDouble(monthlyTotalPrice.getPrice().replaceAll(",", ""));
                    BigDecimal monthly_price = new BigDecimal(d_price);
                    monthlyTotalPrice.setPrice(String.valueOf(monthly_price.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                    monthlyTotalPrice.setTime(data.getMonthlyTotalPrices().get(i).getTime());
                    monthlyTotalPriceList.add(monthlyTotalPrice);
                }
                // Reverses the received order of this page's months.
                Collections.reverse(monthlyTotalPriceList);
            }
            // Keeps months from earlier pages; a month in this page replaces the earlier entry.
            List<FinanceUseInfoBean.MonthlyTotalPrice> mergedMonths = new ArrayList<>(monthlyTotalPriceLists);
            for (FinanceUseInfoBean.MonthlyTotalPrice newMonth : monthlyTotalPriceList) {
                int index = -1;
                for (int m = 0; m < mergedMonths.size(); m++) {
                    // Times are compared through String.valueOf, so a null time equals only
                    // another null time; if several earlier entries match, the last one is chosen.
                    if (String.valueOf(mergedMonths.get(m).getTime()).equals(String.valueOf(newMonth.getTime()))) {
                        index = m;
                    }
                }
                if (index >= 0) {
                    // Example: earlier [A, B] and this page [B', C] give [A, B', C]; B' takes B's
                    // place.
                    mergedMonths.set(index, newMonth);
                } else {
                    mergedMonths.add(newMonth);
                }
            }
            monthlyTotalPriceList = mergedMonths;

            //获取(new_use_time-2017-05-31 10:12:12)所有日期 2017-05-31
            List<String> dayTotalPrice = new ArrayList<>();
            for (int j = 0; j < mAllItemList.size(); j++) {
                // Adds one day (the first 10 characters) per detail; a shorter time throws
                // StringIndexOutOfBoundsException.
                dayTotalPrice.add(mAllItemList.get(j).getNew_use_time().substring(0, 10));
            }
            List<String> listResort;
            // Tools.listStringToRe is used only with two or more days; otherwise the list is used
            // unchanged.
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
                // Sums total_amount for this day, rounding half-up to 2 places after each
                // addition. Example: 1.5 then 2.25 gives 3.75, stored as "3.75"; with no match it
                // stays 0.0.
                Double day_price = 00.00d;
                for (int a = 0; a < mAllItemList.size(); a++) {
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
                // Collects this day's details in mAllItemList order; a day is matched when the day
                // string contains the detail's first 10 characters.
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
                //把挑选出来的集合传入真正的 匹配的类中（所有未排序前总数据）
                /**
                 * time     2020-01-16
                 * Bill     2020-01-15 10:12:12
                 * Bill     2020-01-16
                 */
                dayTotalContent.setDaytotalcontents(daytotalTime);
            }


            //放入dayTotal
            for (int i = 0; i < monthlyTotalPriceList.size(); i++) {
                // Each month, including months kept from earlier pages, gets the day entries whose
                // year-month prefix its time contains.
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
        // Refilled in place, so the adapter and the decoration keep reading the same object.
        monthlyTotalPriceLists.clear();
        monthlyTotalPriceLists.addAll(monthlyTotalPriceList);
    }

    /**
     * Left empty; the skeleton and the refresh header show loading instead.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
