/*
 * Shows a pull-to-refresh list of records grouped by month, each month holding day groups of
 * items, under a sticky month header. Each resume and each pull asks the presenter to refresh, and
 * the adapter's load-more asks it for more. The presenter answers through the SeedFclView
 * callbacks, and each reply with data goes through dataProcessing. That method adds the raw items
 * to mAllItemList, regroups all items kept so far by day and refills couponRecordList, the month
 * list given to the adapter and read by the header. A skeleton placeholder covers the content
 * until the first refresh reply or failure.
 */
package com.teldevo.kuaitao.module.moneyres.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.module.moneyres.adapter.CouponRecordAdapter;
import com.teldevo.kuaitao.module.moneyres.entity.CouponRecordBean;
import com.teldevo.kuaitao.module.moneyres.presenter.SeedFclPresenter;
import com.teldevo.kuaitao.module.moneyres.view.SeedFclView;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.view.recycleview.FinancesDecoration;
import com.teldevo.kuaitao.view.recycleview.GroupListener;
import com.teldevo.kuaitao.view.recycleview.OnGroupClickListener;
import com.teldevo.kuaitao.widget.CusLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpiredSourceFragement extends MvpStateFragment<SeedFclView, SeedFclPresenter> implements SeedFclView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    SmartRefreshLayout expirdeSourSFL;

    RecyclerView sourRecy;

    LinearLayout llt_content;

    RelativeLayout rl_panrent;

    /**
     * Every raw item received since the last refresh that returned data; such a refresh clears it,
     * and load-more replies append to it.
     */
    List<CouponRecordBean.DataBean> mAllItemList = new ArrayList<>();

    /**
     * mType and time are passed unchanged to every refresh and loadMore call; nothing in this
     * class assigns them again.
     */
    private String mType = "2";

    private String time = "";

    CouponRecordAdapter couponRecordAdapter;

    List<CouponRecordBean.MonthlyTotalPriceBean> couponRecordList = new ArrayList<>();

    /**
     * 列表加载skeletonScreen
     */
    private SkeletonScreen skeletonScreen;

    public static ExpiredSourceFragement newInstance() {
        return new ExpiredSourceFragement();
    }

    @Override
    protected SeedFclPresenter createPresenter() {
        return new SeedFclPresenter();
    }


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_expiredsource);
        initAdapter();
    }

    public void onResume() {
        super.onResume();
        // Refreshes on every resume; the skeleton shown in initAdapter stays until this reply or
        // its failure arrives.
        mPresenter.refresh(mType, time);
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManagerBlue = new LinearLayoutManager(getActivity());
        linearLayoutManagerBlue.setOrientation(LinearLayoutManager.VERTICAL);
        sourRecy.setLayoutManager(linearLayoutManagerBlue);
        // couponRecordList is later cleared and refilled in place by dataProcessing, after which
        // notifyDataSetChanged redraws the rows.
        couponRecordAdapter = new CouponRecordAdapter(getContext(), false, couponRecordList);
        sourRecy.setAdapter(couponRecordAdapter);
//        添加粘性头部
        FinancesDecoration financesDecoration = FinancesDecoration.Builder
                .init(mContext, new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (position < couponRecordList.size()) {
                            // A position within the month list gets a name built from that month's
                            // time and price, so a change in either starts a new header; positions
                            // past the end return null.
                            return StringUtils.isEmptyValue("[" + StringUtils.isEmptyValue(couponRecordList.get(position).getTime()) +
                                    " ," + StringUtils.isEmptyValue(couponRecordList.get(position).getPrice()) + "]");
                        } else {
                            return null;
                        }
                    }
                }).setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                     LogUtil.d(TAG,"FinancesDecoration，GroupClickListener，position："+position);
                    }
                }).build();
        sourRecy.addItemDecoration(financesDecoration);
        // Pull-to-refresh stays with the SmartRefreshLayout, while paging runs through the
        // adapter's own load-more, so the layout's load-more is switched off.
        expirdeSourSFL.setEnableLoadMore(false);
        expirdeSourSFL.setOnRefreshListener(this);

        couponRecordAdapter.setLoadMoreView(new CusLoadMoreView());
        couponRecordAdapter.setOnLoadMoreListener(this, sourRecy);
//        加载动画
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_bill_list)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onGetRefreshSuccess(CouponRecordBean bean) {
        // The skeleton and the layout disabled by onLoadMoreRequested are restored before the
        // reply is checked, so they recover on empty replies too.
        skeletonScreen.hide();
        expirdeSourSFL.setEnabled(true);
        expirdeSourSFL.finishRefresh(true);
        // Data and monthly totals must both be non-empty; otherwise the lists keep their old rows,
        // the empty view is shown and paging stops.
        if (bean != null && JudgeArrayUtil.isHasData(bean.getData()) &&
                JudgeArrayUtil.isHasData(bean.getMonthlyTotalPrice())) {
            // Clearing first makes a refresh replace the accumulated items instead of adding to
            // them.
            mAllItemList.clear();
            couponRecordList.clear();
            dataProcessing(bean);
            couponRecordAdapter.notifyDataSetChanged();
            couponRecordAdapter.setEnableLoadMore(true);
            showDataView();
        } else {
            couponRecordAdapter.setEnableLoadMore(false);
            showEmptyView();
        }
        couponRecordAdapter.loadMoreComplete();
    }

    @Override
    public void OnGetRefreshFailure(String msg) {
        skeletonScreen.hide();
        expirdeSourSFL.setEnabled(true);
        expirdeSourSFL.finishRefresh(false);
        // A failed refresh leaves both lists as they were, marks the load-more footer as failed
        // and shows msg in a one-button dialog.
        couponRecordAdapter.loadMoreFail();
        showDialogOneButton(msg);
    }

    @Override
    public void onGetLoadMoreSuccess(CouponRecordBean bean) {
        expirdeSourSFL.setEnabled(true);
        // The lists are not cleared here, so dataProcessing adds these items to those already kept
        // and regroups all of them.
        if (bean != null && JudgeArrayUtil.isHasData(bean.getData()) &&
                JudgeArrayUtil.isHasData(bean.getMonthlyTotalPrice())) {
            dataProcessing(bean);
            couponRecordAdapter.notifyDataSetChanged();
            couponRecordAdapter.setEnableLoadMore(true);

        } else {
            couponRecordAdapter.setEnableLoadMore(false);
            // An empty page ends paging until a refresh with data turns load-more back on.
            couponRecordAdapter.loadMoreEnd();

        }
        couponRecordAdapter.loadMoreComplete();
    }

    @Override
    public void OnGetLoadMoreFailure(String msg) {
        expirdeSourSFL.setEnabled(true);
        couponRecordAdapter.loadMoreFail();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (expirdeSourSFL != null) { // 必须添加判断，否则会有NullPointer异常
            // Paging is switched off while a refresh runs and is turned back on only by a refresh
            // that returns data.
            couponRecordAdapter.setEnableLoadMore(false);
            if (mPresenter != null) {
                mPresenter.refresh(mType, time);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads so a refresh cannot start alongside it;
        // each load-more callback enables it again.
        expirdeSourSFL.setEnabled(false);
        mPresenter.loadMore(mType, time);

    }

    /**
     * Builds month entries from this reply's monthly totals, with the order reversed. Day keys
     * come from every kept item. Each day gets the summed payMoney and the list of its matching
     * items, and each month gets the day entries whose key contains the month's time.
     */
    private void dataProcessing(CouponRecordBean bean) {
        mAllItemList.addAll(bean.getData());
        List<CouponRecordBean.MonthlyTotalPriceBean> monthlyTotalPriceBeans = new ArrayList<>();
        if (bean != null) {
            if (bean.getMonthlyTotalPrice() != null) {
//      保留两位小数
                for (int i = 0; i < bean.getMonthlyTotalPrice().size(); i++) {
                    CouponRecordBean.MonthlyTotalPriceBean moyhlyBean = new CouponRecordBean.MonthlyTotalPriceBean();
                    // Commas are removed before parsing, so "1,234.567" parses as 1234.567, rounds
                    // half up to 1234.57 and is stored as "1234.57"; a whole value such as "5" is
                    // stored as "5.0".
                    String monthlySum = bean.getMonthlyTotalPrice().get(i).getPrice().replaceAll(",", "");

                    double moyhlyDoubleSum = Double.parseDouble(monthlySum);
                    BigDecimal big = new BigDecimal(moyhlyDoubleSum);
                    big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
                    moyhlyDoubleSum = big.doubleValue();
                    moyhlyBean.setPrice(String.valueOf(moyhlyDoubleSum));
                    moyhlyBean.setTime(bean.getMonthlyTotalPrice().get(i).getTime());
                    monthlyTotalPriceBeans.add(moyhlyBean);
                }

//         反序
                Collections.reverse(monthlyTotalPriceBeans);
            }

            //           获取记录时间
            List<String> richScanTime = new ArrayList<String>();
            for (int i = 0; i < mAllItemList.size(); i++) {
                CouponRecordBean.DataBean dataBean = mAllItemList.get(i);
                // The key is the first ten characters of expireTime, added only when the printed
                // list text does not already contain it, so each key appears once.
                if (!richScanTime.toString().contains(dataBean.getExpireTime().substring(0, 10))) {
                    richScanTime.add(dataBean.getExpireTime().substring(0, 10));
                }
            }
            List<String> list;
            // Tools.listStringToRe is applied only when there are at least two keys; zero or one
            // key is used as is.
            if (JudgeArrayUtil.isHasData(richScanTime) && richScanTime.size() >= 2) {
                list = Tools.listStringToRe(richScanTime);
            } else {
                list = richScanTime;
            }
            List<String> datTimeLsit = new ArrayList<String>(list);


            List<CouponRecordBean.DayCouponContentBean> dayCouponContentBeans = new ArrayList<>();
            for (int i = 0; i < datTimeLsit.size(); i++) {
                double daySum;
                CouponRecordBean.DayCouponContentBean dayCouponBean = new CouponRecordBean.DayCouponContentBean();
                String dayTime = datTimeLsit.get(i);
                daySum = 0;
                for (int j = 0; j < mAllItemList.size(); j++) {
                    if (mAllItemList.get(j).getExpireTime().contains(dayTime)) {

                        // Items match a day when their expireTime contains the key, and the total
                        // is rounded half up after every addition: two items of "0.126" give 0.13,
                        // then 0.26, where one rounding of 0.252 would give 0.25.
                        daySum = daySum + Double.parseDouble(mAllItemList.get(j).getPayMoney());
                        BigDecimal big = new BigDecimal(daySum);
                        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
                        daySum = big.doubleValue();

                    }
                }

                dayCouponBean.setTime(dayTime);

                dayCouponBean.setPrice(String.valueOf(daySum));
                dayCouponContentBeans.add(dayCouponBean);
            }


            for (int i = 0; i < dayCouponContentBeans.size(); i++) {
                CouponRecordBean.DayCouponContentBean daybean = dayCouponContentBeans.get(i);
                String dayTime = daybean.getTime();
                // A fresh list per day collects every kept item whose expireTime contains the day
                // key and is stored on that day entry.
                List<CouponRecordBean.DataBean> allBeans = new ArrayList<>();
                for (int j = 0; j < mAllItemList.size(); j++) {
                    CouponRecordBean.DataBean dataBean = mAllItemList.get(j);
                    if (dataBean.getExpireTime().contains(dayTime)) {
                        allBeans.add(dataBean);
                    }
                    daybean.setDataBeans(allBeans);
                }


            }

            for (int i = 0; i < monthlyTotalPriceBeans.size(); i++) {
                List<CouponRecordBean.DayCouponContentBean> dayBeans = new ArrayList<>();
                CouponRecordBean.MonthlyTotalPriceBean monthlyBean = monthlyTotalPriceBeans.get(i);
                String monthlyTime = monthlyBean.getTime();
                for (int j = 0; j < dayCouponContentBeans.size(); j++) {
                    CouponRecordBean.DayCouponContentBean dayCouponBean = dayCouponContentBeans.get(j);
                    // A day joins a month when its key contains the month's time text; a day
                    // matching several months joins each of them, and a day matching none is left
                    // out of couponRecordList.
                    if (dayCouponBean.getTime().contains(monthlyTime)) {
                        dayBeans.add(dayCouponBean);
                    }
                }
                monthlyBean.setDayCouponContentBeans(dayBeans);
            }
        }


        // The month list holds only this reply's months, while the day groups inside them cover
        // every item kept so far.
        couponRecordList.clear();
        couponRecordList.addAll(monthlyTotalPriceBeans);
    }
}
