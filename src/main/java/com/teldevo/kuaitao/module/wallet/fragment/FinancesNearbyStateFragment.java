/*
 * Shows one type of bonus bill as a list of monthly groups, each month holding per-day totals and
 * their items, and opens a detail screen when an item is tapped. The presenter is asked to refresh
 * on every resume and on pull-to-refresh, and to load the next page when the adapter's load-more
 * fires; it reports back through the FinancesView callbacks. Each successful page is merged by
 * dataProcessing into two shared lists: the flat item list, and the month list that the adapter
 * and the group-header decoration both read. Pull-to-refresh and load-more switch each other off
 * while a request is running and switch each other back on when it ends.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.bean.FinancialCyBean;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.module.wallet.adapter.FinancialAdapter;
import com.teldevo.kuaitao.module.wallet.presenter.FinancesPresenter;
import com.teldevo.kuaitao.module.wallet.view.FinancesView;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.view.recycleview.FinancesDecoration;
import com.teldevo.kuaitao.view.recycleview.GroupListener;
import com.teldevo.kuaitao.view.recycleview.MyRecyclerView;
import com.teldevo.kuaitao.view.recycleview.OnGroupClickListener;
import com.teldevo.kuaitao.widget.CusLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own presenter view, refresh listener, load-more listener and item click listener, so
 * the callbacks below are all wired to this instance in initFinanaceAdapter.
 */
public class FinancesNearbyStateFragment extends MvpStateFragment<FinancesView, FinancesPresenter>
        implements FinancesView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * These three views are set by the generated binding class before initFinanaceAdapter uses
     * them.
     */
    MyRecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefresh;
    LinearLayout llt_content;
    FinancialAdapter mFinanceAdapter;

    private SkeletonScreen skeletonScreen;

    private int type;

    /**
     * Every item received since the last successful refresh, across pages; day groups are rebuilt
     * from this whole list on each page.
     */
    List<FinancialCyBean.FinancialCyItemBean> mAllItemList = new ArrayList<>();
    /**
     * Month groups shown by the adapter and named by the header decoration; dataProcessing clears
     * and refills it in place instead of assigning a new list.
     */
    List<FinancialCyBean.MonthlyTotalPriceBean> financialCyBeanList = new ArrayList<>();
    public static final String BONUS_CODE = "bonus_code";
    public static final String BONUS_TYPE = "bonus_type";

    /**
     * The type is stored in the arguments and read back in onCreateView, and the same value is
     * passed on every presenter call.
     */
    public static FinancesNearbyStateFragment newInstance(int type) {
        Bundle args = new Bundle();

        FinancesNearbyStateFragment fragment = new FinancesNearbyStateFragment();
        args.putInt(BONUS_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_finances);

        type = getArguments().getInt(BONUS_TYPE);

        initFinanaceAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the detail screen reloads the first page.
        mPresenter.refresh(type);
    }

    private void initFinanaceAdapter() {
        // The adapter is given the month list, not the flat item list.
        mFinanceAdapter = new FinancialAdapter(getContext(), financialCyBeanList);
        mFinanceAdapter.setOnClickitemListener(new FinancialAdapter.OnClickItemListener() {
            @Override
            public void ClickItem(FinancialCyBean.FinancialCyItemBean itemBean) {
                // The fragment may already be detached when the click arrives, and start needs a
                // Context.
                if (getActivity() == null) {
                    return;
                }
                start(getActivity(), itemBean.getBonus_code(), String.valueOf(type));
            }
        });

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mLayoutManager.findFirstVisibleItemPosition();

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mFinanceAdapter);

        FinancesDecoration decoration = FinancesDecoration.Builder
                .init(mContext, new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // The position is used as an index into the month list; indexes past its
                        // end give a null group name.
                        if (position < financialCyBeanList.size()) {
                            return StringUtils.isEmptyValue("[" + StringUtils.isEmptyValue(financialCyBeanList.get(position).getTime())
                                    + " ," + StringUtils.isEmptyValue(financialCyBeanList.get(position).getPrice()) + "]");
                        }
                        return null;
                    }

                }).setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        LogUtil.d(TAG, "FinancesDecoration，GroupClickListener，position：" + position);
                    }
                }).build();

        mRecyclerView.addItemDecoration(decoration);

        // The placeholder layout stays over the content until the first refresh either succeeds or
        // fails.
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_bill_list)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();

        // Paging goes through the adapter's load-more footer; the refresh layout only handles
        // pull-to-refresh.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        mFinanceAdapter.setLoadMoreView(new CusLoadMoreView());
        mFinanceAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mFinanceAdapter.setOnItemClickListener(this);
    }

    @Override
    protected FinancesPresenter createPresenter() {
        return new FinancesPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() == null) {
            return;
        }
        // The adapter's data may hold other element types, so only item beans open the detail
        // screen.
        Object data = adapter.getData().get(position);
        if (!(data instanceof FinancialCyBean.FinancialCyItemBean)) {
            return;
        }
        FinancialCyBean.FinancialCyItemBean item = (FinancialCyBean.FinancialCyItemBean) data;
        start(getActivity(), item.getBonus_code(), String.valueOf(type));
    }

    /**
     * The bonus code goes under BONUS_CODE, but the type goes under the literal key "type" as a
     * string, not under BONUS_TYPE.
     */
    public static void start(Context context, String bonus_code, String type) {
        Intent intent = new Intent(context, ActBonusDetail.class);
        intent.putExtra(BONUS_CODE, bonus_code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops a page load from starting while the first page is being fetched again.
        mFinanceAdapter.setEnableLoadMore(false);
        mPresenter.refresh(type);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked until onLoadMoreFinished or onLoadMoreFailure switches it
        // back on.
        mSmartRefresh.setEnabled(false);
        mPresenter.loadMore(type);
    }

    @Override
    public void onRefreshFinished(FinancialCyBean financialBillBean, int page, boolean hasMore) {
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(true);
        mFinanceAdapter.setEnableLoadMore(hasMore);
        mFinanceAdapter.loadMoreComplete();
        // A response counts as data only if both the item list and the monthly totals have
        // entries; the old lists are cleared only in that case.
        if (financialBillBean == null
                || !JudgeArrayUtil.isHasData(financialBillBean.getData())
                || !JudgeArrayUtil.isHasData(financialBillBean.getMonthly_totalPrice())) {
            showEmptyView();
            return;
        } else {
            mAllItemList.clear();
            financialCyBeanList.clear();
        }

        // The lists were just cleared, so the merge here starts from this page alone.
        dataProcessing(financialBillBean);

        mFinanceAdapter.notifyDataSetChanged();
        showDataView();
    }

    @Override
    public void onRefreshFailure(String errorMessage) {
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(false);
        mFinanceAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFinished(FinancialCyBean financialBillBean, boolean hasMore) {
        // A page missing either list adds nothing, but the load-more state below is still reset.
        if (financialBillBean != null &&
                JudgeArrayUtil.isHasData(financialBillBean.getData()) &&
                JudgeArrayUtil.isHasData(financialBillBean.getMonthly_totalPrice())) {

            dataProcessing(financialBillBean);

            mFinanceAdapter.notifyDataSetChanged();
        }

        mSmartRefresh.setEnabled(true);
        mFinanceAdapter.setEnableLoadMore(hasMore);
        mFinanceAdapter.loadMoreComplete();
        // With no further page the adapter shows its end-of-list footer instead of requesting
        // more.
        if (!hasMore) {
            mFinanceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFailure(String errorMessage) {
        // Gives pull-to-refresh back even though the page failed.
        mSmartRefresh.setEnabled(true);
        mFinanceAdapter.loadMoreFail();
    }

    /**
     * Loading is shown by the skeleton placeholder and the refresh layout, so these two callbacks
     * do nothing.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Rebuilds the whole month/day tree from all items gathered so far, so months kept from
     * earlier pages also get their days recomputed.
     */
    private void dataProcessing(FinancialCyBean financialBillBean) {
        mAllItemList.addAll(financialBillBean.getData());

        List<FinancialCyBean.MonthlyTotalPriceBean> monthlyBeans = new ArrayList<>();

        if (financialBillBean != null) {
            if (financialBillBean.getMonthly_totalPrice() != null) {
                for (int x = 0; x < financialBillBean.getMonthly_totalPrice().size(); x++) {
                    FinancialCyBean.MonthlyTotalPriceBean monthlyBean = new FinancialCyBean.MonthlyTotalPriceBean();
                    // Thousands separators are removed before parsing; for example "2,500.5"
                    // becomes 2500.5 and is stored as "2500.5", so the text does not always show
                    // two decimals.
                    String amount = financialBillBean.getMonthly_totalPrice().get(x).getPrice().replaceAll(",", "");
                    double mPrice = Double.parseDouble(amount);
                    BigDecimal bigDecimal = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                    monthlyBean.setPrice(String.valueOf(bigDecimal.doubleValue()));

                    monthlyBean.setTime(financialBillBean.getMonthly_totalPrice().get(x).getTime());
                    monthlyBeans.add(monthlyBean);
                }

                // Reverses this page's months relative to the order in the response.
                Collections.reverse(monthlyBeans);
            }

            // Months from earlier pages that this page does not repeat stay ahead of this page's.
            List<FinancialCyBean.MonthlyTotalPriceBean> earlierMonths = new ArrayList<>();
            for (FinancialCyBean.MonthlyTotalPriceBean oldBean : financialCyBeanList) {
                boolean found = false;
                for (FinancialCyBean.MonthlyTotalPriceBean newBean : monthlyBeans) {
                    String newTime = newBean.getTime();
                    // Months are matched by time text, with two null times counting as equal.
                    if (newTime == null ? oldBean.getTime() == null : newTime.equals(oldBean.getTime())) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    earlierMonths.add(oldBean);
                }
            }
            // Example: earlier months [A, B] and this page's [B, C] give [A, B, C], where B is
            // this page's version.
            monthlyBeans.addAll(0, earlierMonths);

            List<String> mDateList = new ArrayList<>();
            for (int x = 0; x < mAllItemList.size(); x++) {
                //收集每条记录的日期（send_time 前10位），去掉重复
                FinancialCyBean.FinancialCyItemBean mItemBeans = mAllItemList.get(x);
                // A date counts as seen when it occurs anywhere in the text form of the list, not
                // only as an exact element.
                if (!mDateList.toString().contains(mItemBeans.getSend_time().substring(0, 10))) {
                    mDateList.add(mItemBeans.getSend_time().substring(0, 10));
                }
            }

            // Tools.listStringToRe is applied only when there are two or more dates.
            if (JudgeArrayUtil.isHasData(mDateList)) {
                if (mDateList.size() >= 2) {
                    mDateList = Tools.listStringToRe(mDateList);
                }
            }

            List<String> listData = new ArrayList<>();
            listData.addAll(mDateList);

            List<FinancialCyBean.DayContentBean> dayContentBeans = new ArrayList<>();

            for (int i = 0; i < listData.size(); i++) {
                FinancialCyBean.DayContentBean dayContent = new FinancialCyBean.DayContentBean();
                double moneyPerDay = 0.0;
                String datTime = listData.get(i);
                for (int x = 0; x < mAllItemList.size(); x++) {
                    // An item belongs to a day when its send_time contains that day's date text.
                    if (mAllItemList.get(x).getSend_time().contains(datTime)) {

                        moneyPerDay = moneyPerDay + Double.parseDouble(mAllItemList.get(x).getTotal_amount());

                        // The running total is rounded to two places after each item; for amounts
                        // "10.25" and "3.1" it goes 10.25, then 13.35, stored as "13.35".
                        BigDecimal bigDecimal = new BigDecimal(moneyPerDay).setScale(2, BigDecimal.ROUND_HALF_UP);
                        moneyPerDay = bigDecimal.doubleValue();
                    }
                }
                dayContent.setDate(datTime);
                dayContent.setPrice(String.valueOf(moneyPerDay));
                dayContentBeans.add(dayContent);
            }

            for (int i = 0; i < dayContentBeans.size(); i++) {
                FinancialCyBean.DayContentBean dayContentBean = dayContentBeans.get(i);
                String day = dayContentBean.getDate();
                List<FinancialCyBean.FinancialCyItemBean> list = new ArrayList<>();
                for (int x = 0; x < mAllItemList.size(); x++) {
                    FinancialCyBean.FinancialCyItemBean content = mAllItemList.get(x);
                    // Uses the same containment test as the day totals, so each day's items match
                    // the items summed into its price.
                    if (content.getSend_time().contains(day)) {
                        list.add(content);
                    }
                    dayContentBean.setContentbean(list);
                }
            }

            // A day is placed in a month when the day's date text contains the month's time text;
            // a day may land in several months or in none.
            for (int i = 0; i < monthlyBeans.size(); i++) {
                List<FinancialCyBean.DayContentBean> dayContentBeanList = new ArrayList<>();
                FinancialCyBean.MonthlyTotalPriceBean monthlyTotalPriceBean = monthlyBeans.get(i);
                String time = monthlyTotalPriceBean.getTime();
                for (int x = 0; x < dayContentBeans.size(); x++) {
                    FinancialCyBean.DayContentBean dayItem = dayContentBeans.get(x);
                    if (dayItem.getDate().contains(time)) {
                        dayContentBeanList.add(dayItem);
                    }
                }
                monthlyTotalPriceBean.setDaycontents(dayContentBeanList);
            }
        }

        // Replaces the contents of the shared month list instead of the list object, so the header
        // decoration, which reads this field on every call, sees the new groups.
        financialCyBeanList.clear();
        financialCyBeanList.addAll(monthlyBeans);
    }

}
