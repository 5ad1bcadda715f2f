/*
 * Shows the bills of one bill type, grouped by month with day subtotals, with pull-to-refresh and
 * paging driven by the adapter. onResume and pull-down ask the presenter to refresh, and scrolling
 * to the end asks it to load more. The presenter answers through the FinancesView callbacks. Each
 * non-empty response goes through dataProcessing, which appends raw items to mAllItemList and
 * rebuilds financialCyBeanList in place; the adapter and the month header decoration both read
 * that list. Refresh and load-more are kept apart by disabling one while the other runs. Tapping a
 * bill row opens ActBonusDetail with its bonus code and the type.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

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
 * 账单里记录
 */

public class FinancesQRCodeStateFragment extends MvpStateFragment<FinancesView, FinancesPresenter> implements
        FinancesView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.moneyRes_smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.llt_content)
    LinearLayout llt_content; //骨架屏

    FinancialAdapter mFinanceAdapter; //外层分类
    /**
     * Raw items from every page since the last successful refresh; load-more appends to it and a
     * non-empty refresh clears it first.
     */
    List<FinancialCyBean.FinancialCyItemBean> mAllItemList = new ArrayList<>(); //原始数据
    /**
     * Month groups shown by the adapter; the adapter gets this same instance, so it is cleared and
     * refilled rather than reassigned.
     */
    List<FinancialCyBean.MonthlyTotalPriceBean> financialCyBeanList = new ArrayList<>();//外层分类列表
    private int type; //账单类型
    public static final String BONUS_TYPE = "bonus_type"; //账单类型
    /**
     * Extra key for the bonus code sent to ActBonusDetail; the type goes under the literal key
     * "type", not BONUS_TYPE.
     */
    public static final String BONUS_CODE = "bonus_code";
    private SkeletonScreen skeletonScreen; //骨架屏

    /**
     * Fragments must be created here, because onCreateView reads BONUS_TYPE from the arguments,
     * and those are null if none were set.
     */
    public static FinancesQRCodeStateFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        FinancesQRCodeStateFragment fragment = new FinancesQRCodeStateFragment();// 创建该fragment对象
        bundle.putInt(BONUS_TYPE, type);
        fragment.setArguments(bundle);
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

        // Reloads the first page on every resume, including when the user returns from the detail
        // screen.
        mPresenter.refresh(type);
    }

    private void initFinanaceAdapter() {
        mFinanceAdapter = new FinancialAdapter(getContext(), financialCyBeanList);

        mFinanceAdapter.setOnClickitemListener(new FinancialAdapter.OnClickItemListener() {
            @Override
            public void ClickItem(FinancialCyBean.FinancialCyItemBean financialCyItemBean) {
                // The fragment may already be detached when the click arrives, and starting an
                // activity needs its context.
                if (getActivity() == null) return;
                FinancesQRCodeStateFragment.start(getActivity(), financialCyItemBean.getBonus_code(), String.valueOf(type));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        layoutManager.findFirstVisibleItemPosition();

        mRecyclerView.setAdapter(mFinanceAdapter);
        // Draws the month headers; adjacent rows that return the same group name share one header.
        FinancesDecoration headLineItemDecoration = FinancesDecoration.Builder
                .init(mContext, new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名 ，用于判断是否时同一组
                        if (position < financialCyBeanList.size()) {
                            // The group name is "[time ,price]" for the month at this position;
                            // for example, time T with price 12.5 gives "[T ,12.5]".
                            return StringUtils.isEmptyValue("["+StringUtils.isEmptyValue(financialCyBeanList.get(position).getTime()) +
                                    " ,"+StringUtils.isEmptyValue(financialCyBeanList.get(position).getPrice())+"]");
                        } else {
                            // Positions past the month list belong to no group.
                            return null;
                        }
                    }
                })
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        LogUtil.d(TAG, "FinancesDecoration，GroupClickListener，position：" + position);
                    }
                })
                .build();
        mRecyclerView.addItemDecoration(headLineItemDecoration);

        //骨架屏
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_bill_list)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();


        mSmartRefresh.setEnableLoadMore(false);//禁用上拉加载更多
        mSmartRefresh.setOnRefreshListener(this);

        mFinanceAdapter.setLoadMoreView(new CusLoadMoreView());
        // The adapter calls onLoadMoreRequested when the list scrolls near its end.
        mFinanceAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mFinanceAdapter.setOnItemClickListener(this);
    }

    @Override
    protected FinancesPresenter createPresenter() {
        return new FinancesPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() == null) return;

        // Only item bean rows open the detail screen; other row types are handled by the
        // adapter's own item listener.
        Object item = adapter.getData().get(position);
        if (!(item instanceof FinancialCyBean.FinancialCyItemBean)) return;
        FinancialCyBean.FinancialCyItemBean bean = (FinancialCyBean.FinancialCyItemBean) item;
        FinancesQRCodeStateFragment.start(getActivity(), bean.getBonus_code(), String.valueOf(type));
    }

    /**
     * Opens the bonus detail screen; the caller's type is passed as a string under the key "type".
     */
    public static void start(Context context, String bonus_code, String type) {

        Intent intent = new Intent(context, ActBonusDetail.class);
        intent.putExtra(BONUS_CODE, bonus_code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 刷新数据
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops the adapter from requesting another page while the first page reloads;
        // onRefreshFinished turns paging back on according to hasNext.
        mFinanceAdapter.setEnableLoadMore(false);
        mPresenter.refresh(type);

    }

    @Override
    public void onRefreshFinished(FinancialCyBean bean, int page, boolean hasNext) {
        // The skeleton is hidden on both success and failure, so it shows only until the first
        // answer arrives.
        skeletonScreen.hide();

        //更新布局
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(true);
        mFinanceAdapter.setEnableLoadMore(hasNext);
        mFinanceAdapter.loadMoreComplete();

        // Both the item list and the month list must be non-empty; otherwise the lists keep their
        // old data and the empty view is shown.
        if (bean != null && JudgeArrayUtil.isHasData(bean.getData())
                && JudgeArrayUtil.isHasData(bean.getMonthly_totalPrice())) {
            //刷新数据
            mAllItemList.clear();
            financialCyBeanList.clear();
            // The lists are cleared first because dataProcessing appends to mAllItemList instead
            // of replacing it.
            dataProcessing(bean);
            mFinanceAdapter.notifyDataSetChanged();
            //刷新界面
            showDataView();
        } else {
            //显示缺省界面
            showEmptyView();
        }

    }

    @Override
    public void onRefreshFailure(String message) {
        skeletonScreen.hide();

        mSmartRefresh.setEnabled(true);
        // finishRefresh(false) ends the header as failed; the list keeps its previous data.
        mSmartRefresh.finishRefresh(false);
        mFinanceAdapter.loadMoreComplete();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads, so a refresh cannot clear the lists
        // mid-append; every load-more callback turns it back on.
        mSmartRefresh.setEnabled(false);
        mPresenter.loadMore(type);
    }

    @Override
    public void onLoadMoreFinished(FinancialCyBean bean, boolean hasNext) {
        if (bean != null && JudgeArrayUtil.isHasData(bean.getData())
                && JudgeArrayUtil.isHasData(bean.getMonthly_totalPrice())) {
            // Appends this page's items; the month list is then rebuilt from this page's month
            // totals only, while the day groups draw on all loaded items.
            dataProcessing(bean);
            mFinanceAdapter.notifyDataSetChanged();
        }
        mSmartRefresh.setEnabled(true);
        mFinanceAdapter.setEnableLoadMore(hasNext);
        mFinanceAdapter.loadMoreComplete();
        // loadMoreEnd shows the end-of-list footer once no pages remain.
        if (!hasNext) {
            mFinanceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFailure(String message) {
        mSmartRefresh.setEnabled(true);
        // Marks the load-more footer as failed and leaves the loaded rows in place.
        mFinanceAdapter.loadMoreFail();
    }

    /**
     * 数据解析部分
     * 按月分类，按天分类，每天的数据，每个月的数据
     *
     * @param moneyRes
     */
    private void dataProcessing(FinancialCyBean moneyRes) {
        //原始数据
        mAllItemList.addAll(moneyRes.getData());

        // Month groups are built fresh for each response from that response's own monthly totals.
        List<FinancialCyBean.MonthlyTotalPriceBean> monthly_totalprice = new ArrayList<>(); //每个月的数据
        if (moneyRes != null) {
            if (moneyRes.getMonthly_totalPrice() != null) {
                for (int x = 0; x < moneyRes.getMonthly_totalPrice().size(); x++) {
                    FinancialCyBean.MonthlyTotalPriceBean day_totalprice = new FinancialCyBean.MonthlyTotalPriceBean();
                    // Thousands separators are stripped before parsing, so "1,234.567" becomes
                    // 1234.567 and then rounds half up to 1234.57; a non-numeric price throws
                    // NumberFormatException.
                    double money = Double.parseDouble(moneyRes.getMonthly_totalPrice().get(x).getPrice().replaceAll(",",""));

                    day_totalprice.setPrice(String.valueOf(new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                    day_totalprice.setTime(moneyRes.getMonthly_totalPrice().get(x).getTime());
                    monthly_totalprice.add(day_totalprice);
                }
                //倒叙显示
                Collections.reverse(monthly_totalprice);
            }

            //分开月份显示，月份下有每天的数据
            //获取到所有的时间
            List<String> mDateList = new ArrayList<>(); //所有日期列表
            // Collects each distinct day key, which is the first 10 characters of send_time; a
            // send_time shorter than that throws StringIndexOutOfBoundsException.
            for (int i = 0; i < mAllItemList.size(); i++) {
                FinancialCyBean.FinancialCyItemBean bean = mAllItemList.get(i);
                String answer_date = bean.getSend_time();

                // Membership is tested against the list's text form, so a key is skipped if it
                // appears anywhere inside that string.
                if (!mDateList.toString().contains(answer_date.substring(0, 10))) {
                    mDateList.add(answer_date.substring(0, 10));
                }
            }

            //去除重复天数
            List<String> mDateListNew; //去掉重复天数列表
            if (JudgeArrayUtil.isHasData(mDateList) && mDateList.size() >= 2) {
                // Lists of fewer than two dates cannot hold duplicates, so they skip
                // Tools.listStringToRe.
                mDateListNew = Tools.listStringToRe(mDateList);
            } else {
                mDateListNew = mDateList;
            }
            //天天分出来的
            //获取到需要的时间
            List<String> listday = new ArrayList<>(mDateListNew); //根据原始日期获取的所有日期列表，去掉了重复日期
            //创建按天分类的数组，里面有每天数量，每天账单数据
            List<FinancialCyBean.DayContentBean> Daycontents = new ArrayList<>(); //按天分类

            //根据每天的数量，创建出天天的数量总额，每天的数量
            for (int i = 0; i < listday.size(); i++) {
                FinancialCyBean.DayContentBean dayContent = new FinancialCyBean.DayContentBean();
                String date = listday.get(i);
                // A day's total is the sum of total_amount over items whose send_time contains the
                // day key, rounded to 2 places after each addition: 3.10 plus 2.25 gives 5.35.
                double dayPrice = 0.0f;
                for (int x = 0; x < mAllItemList.size(); x++) {
                    if (mAllItemList.get(x).getSend_time().contains(date)) {
                        double sum = dayPrice + Double.parseDouble(mAllItemList.get(x).getTotal_amount());
                        dayPrice = new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    }
                }
                dayContent.setDate(date);

                dayContent.setPrice(String.valueOf(dayPrice));
                Daycontents.add(dayContent);
            }

            //获取数据，对天天数据
            List<FinancialCyBean.FinancialCyItemBean> dataBean;
            //按天拼接数据
            for (int p = 0; p < Daycontents.size(); p++) {
                FinancialCyBean.DayContentBean dayContent = Daycontents.get(p);
                String date = dayContent.getDate();
                // Each day gets its own list of the items sent that day, in mAllItemList order.
                dataBean = new ArrayList<>();
                for (int i = 0; i < mAllItemList.size(); i++) {
                    FinancialCyBean.FinancialCyItemBean bean = mAllItemList.get(i);
                    if (bean.getSend_time().contains(date)) {
                        dataBean.add(bean);
                    }
                    dayContent.setContentbean(dataBean);
                }
            }
            //月份拼接数据
            for (int q = 0; q < monthly_totalprice.size(); q++) {
                List<FinancialCyBean.DayContentBean> Daycontents_temp = new ArrayList<>();
                FinancialCyBean.MonthlyTotalPriceBean contentbeanEx = monthly_totalprice.get(q);
                String dateEx = contentbeanEx.getTime();
                for (int i = 0; i < Daycontents.size(); i++) {
                    FinancialCyBean.DayContentBean dayContent = Daycontents.get(i);
                    if (dayContent.getDate().contains(dateEx)) {
                        Daycontents_temp.add(dayContent);
                    }
                }
                contentbeanEx.setDaycontents(Daycontents_temp);
            }}
        // Refilled in place so that the adapter, which holds this list, sees the new months on
        // notifyDataSetChanged.
        financialCyBeanList.clear();
        financialCyBeanList.addAll(monthly_totalprice);


    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
