/*
 * Shows a pull-to-refresh list of coupon records, grouped by month and then by day, with a
 * skeleton placeholder until the first reply arrives. The presenter is asked to refresh on every
 * resume and on each pull, and to load the next page when the adapter scrolls to its end; its
 * replies come back through the onGet and OnGet callbacks. Each successful reply goes through
 * dataProcessing, which adds the raw items to mAllItemList and rebuilds couponRecordList, the
 * adapter's backing list, before the adapter is notified. The group decoration reads
 * couponRecordList by position for its header text, and the refresh layout and adapter load-more
 * each switch the other off while a request is pending.
 */
package com.teldevo.kuaitao.module.moneyres.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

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

public class SeedFclSourceStateFragment extends MvpStateFragment<SeedFclView, SeedFclPresenter>
        implements SeedFclView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    RecyclerView SeedFclSourceRv;
    SmartRefreshLayout SeedFclSourceSh;

    LinearLayout llt_content;

    CouponRecordAdapter couponRecordAdapter;
    /**
     * Holds every raw item loaded since the last successful refresh; the day groups and day totals
     * are recomputed from all of it on each reply.
     */
    List<CouponRecordBean.DataBean> mAllItemList = new ArrayList<>();
    /**
     * Shared by the adapter and the group decoration, so it must be changed in place; giving it a
     * new list would leave both reading the old one.
     */
    List<CouponRecordBean.MonthlyTotalPriceBean> couponRecordList = new ArrayList<>();
    /**
     * mType and time go unchanged into every refresh and load-more request; nothing in this class
     * reassigns them.
     */
    private String mType = "1";
    private String time = "";

    private SkeletonScreen skeletonScreen;

    public static SeedFclSourceStateFragment newInstance() {
        return new SeedFclSourceStateFragment();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_seedfcl_source);

        initAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so the list is fetched again each time the fragment comes
        // back into view, not only the first time.
        mPresenter.refresh(mType, time);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        SeedFclSourceRv.setLayoutManager(manager);
        couponRecordAdapter = new CouponRecordAdapter(getContext(), true, couponRecordList);
        SeedFclSourceRv.setAdapter(couponRecordAdapter);

        FinancesDecoration decoration = FinancesDecoration.Builder
                .init(mContext, new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Positions past the end of couponRecordList get null instead of a header;
                        // the ones inside it get text in the form [time ,price].
                        if (position < couponRecordList.size()) {
                            //获取组名
                            return StringUtils.isEmptyValue("[" + StringUtils.isEmptyValue(couponRecordList.get(position).getTime())
                                    + " ," + StringUtils.isEmptyValue(couponRecordList.get(position).getPrice()) + "]");
                        }
                        return null;
                    }
                })
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int parentPosition) {
                        LogUtil.d(TAG, "FinancesDecoration，GroupClickListener，position：" + position);
                    }
                })
                .build();
        SeedFclSourceRv.addItemDecoration(decoration);
        // The layout's own load-more stays off; paging comes only from the adapter's load-more
        // listener that is set a few lines below.
        SeedFclSourceSh.setEnableLoadMore(false);
        SeedFclSourceSh.setOnRefreshListener(this);
        couponRecordAdapter.setLoadMoreView(new CusLoadMoreView());
        couponRecordAdapter.setOnLoadMoreListener(this, SeedFclSourceRv);

        // The skeleton covers llt_content until the first refresh reply hides it, whether that
        // reply succeeds or fails; load-more replies never touch it.
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_bill_list)//设置骨架显示布局
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    @Override
    protected SeedFclPresenter createPresenter() {
        return new SeedFclPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (SeedFclSourceSh != null) {
            // Stops the adapter asking for the next page while a pull-to-refresh is pending; a
            // reply with data turns it back on.
            couponRecordAdapter.setEnableLoadMore(false);
            if (mPresenter != null) {
                mPresenter.refresh(mType, time);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Locks pull-to-refresh while a page is loading, so the two requests can't overlap; every
        // load-more callback unlocks it again.
        SeedFclSourceSh.setEnabled(false);
        mPresenter.loadMore(mType, time);
    }

    @Override
    public void onGetRefreshSuccess(CouponRecordBean data) {
        skeletonScreen.hide();
        SeedFclSourceSh.setEnabled(true);
        SeedFclSourceSh.finishRefresh(true);

        // A reply counts as data only when both the item list and the month totals are non-empty;
        // otherwise the empty view is shown and paging stops.
        if (data != null && JudgeArrayUtil.isHasData(data.getData()) && JudgeArrayUtil.isHasData(data.getMonthlyTotalPrice())) {
            // Clears the old items first, so a refresh rebuilds every group from this reply alone.
            mAllItemList.clear();
            couponRecordList.clear();
            dataProcessing(data);
            couponRecordAdapter.notifyDataSetChanged();
            couponRecordAdapter.setEnableLoadMore(true);
            showDataView();
        } else {
            couponRecordAdapter.setEnableLoadMore(false);
            showEmptyView();
        }
        // Runs after either branch, so the adapter's load-more state is reset even when the reply
        // held no data.
        couponRecordAdapter.loadMoreComplete();
    }

    @Override
    public void OnGetRefreshFailure(String reason) {
        skeletonScreen.hide();
        // On failure the rows already shown stay in place; only a dialog with the reason is added.
        showDialogOneButton(reason);
        SeedFclSourceSh.setEnabled(true);
        SeedFclSourceSh.finishRefresh(false);
        couponRecordAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onGetLoadMoreSuccess(CouponRecordBean data) {
        SeedFclSourceSh.setEnabled(true);
        if (data != null && JudgeArrayUtil.isHasData(data.getData()) && JudgeArrayUtil.isHasData(data.getMonthlyTotalPrice())) {
            // mAllItemList is not cleared here, so the new items join the earlier pages and the
            // day totals cover everything loaded so far, while couponRecordList is replaced by
            // this reply's months only.
            dataProcessing(data);
            couponRecordAdapter.notifyDataSetChanged();
            couponRecordAdapter.setEnableLoadMore(true);
        } else {
            couponRecordAdapter.setEnableLoadMore(false);
            // Marks the list as ended, so the adapter asks for no more pages until a refresh turns
            // load-more back on.
            couponRecordAdapter.loadMoreEnd();
        }
        couponRecordAdapter.loadMoreComplete();
    }

    @Override
    public void OnGetLoadMoreFailure(String reason) {
        SeedFclSourceSh.setEnabled(true);
        // Puts the adapter into its failed load-more state and leaves the loaded rows unchanged.
        couponRecordAdapter.loadMoreFail();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String message) {
    }

    // 数据处理
    private void dataProcessing(CouponRecordBean data) {
        // Adds to the items kept from earlier calls, then derives months and days from them in
        // three passes: month totals, day totals, and items grouped under each day.
        mAllItemList.addAll(data.getData());
        List<CouponRecordBean.MonthlyTotalPriceBean> li = new ArrayList<>();
        for (int i = 0; data != null; i++) {
            if (data == null || data.getMonthlyTotalPrice() == null) {
                break;
            }
            if (i < data.getMonthlyTotalPrice().size()) {
                CouponRecordBean.MonthlyTotalPriceBean port = new CouponRecordBean.MonthlyTotalPriceBean();
                // Commas are removed before parsing, so "1,234.5" becomes 1234.5; a price that is
                // still not a number after that throws NumberFormatException out of the callback.
                double money = Double.parseDouble(data.getMonthlyTotalPrice().get(i).getPrice().replaceAll(",", ""));
                // The price is rounded to two places, but String.valueOf on a double drops
                // trailing zeros, so 12.50 is stored as "12.5".
                port.setPrice(String.valueOf(new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
                port.setTime(data.getMonthlyTotalPrice().get(i).getTime());
                li.add(port);
            } else {
                break;
            }
        }
        // The months end up in the reverse of the order the reply gave them.
        Collections.reverse(li);

        List<String> timeLi = new ArrayList<>();
        for (int i = 0; i < mAllItemList.size(); i++) {
            CouponRecordBean.DataBean item = mAllItemList.get(i);
            // Takes the first ten characters of selectTime as the day key, so every selectTime
            // must be at least ten characters long or substring throws; the duplicate check
            // searches the list's string form, not each element.
            if (!timeLi.toString().contains(item.getSelectTime().substring(0, 10))) {
                timeLi.add(item.getSelectTime().substring(0, 10));
            }
        }
        if (JudgeArrayUtil.isHasData(timeLi)) {
            if (timeLi.size() >= 2) {
                // Lists with fewer than two days skip Tools.listStringToRe and keep the order in
                // which their days first appeared.
                timeLi = Tools.listStringToRe(timeLi);
            }
        }

        List<String> realTimeLi = new ArrayList<>(timeLi);
        List<CouponRecordBean.DayCouponContentBean> dayCouponContentLi = new ArrayList<>();
        for (int i = 0; i < realTimeLi.size(); i++) {
            CouponRecordBean.DayCouponContentBean dccItem = new CouponRecordBean.DayCouponContentBean();
            String dayTime = realTimeLi.get(i);
            double number = 0;
            for (int j = 0; j < mAllItemList.size(); j++) {
                if (mAllItemList.get(j).getSelectTime().contains(dayTime)) {
                    // The sum is rounded to two places after each addition, so 0.1 + 0.2 is stored
                    // as 0.3 and not 0.30000000000000004.
                    double num = number + Double.parseDouble(mAllItemList.get(j).getPayMoney());
                    number = new BigDecimal(num).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
            dccItem.setTime(dayTime);
            dccItem.setPrice(String.valueOf(number));

            dayCouponContentLi.add(dccItem);
        }

        for (int i = 0; i < dayCouponContentLi.size(); i++) {
            CouponRecordBean.DayCouponContentBean dayCouponContentBean = dayCouponContentLi.get(i);
            String dayTime = dayCouponContentBean.getTime();
            List<CouponRecordBean.DataBean> childrenLi = new ArrayList<>();
            for (int k = 0; k < mAllItemList.size(); k++) {
                CouponRecordBean.DataBean cri = mAllItemList.get(k);
                // An item goes under every day whose key appears anywhere in its selectTime, not
                // only at the start.
                if (cri.getSelectTime().contains(dayTime)) {
                    childrenLi.add(cri);
                }
                dayCouponContentBean.setDataBeans(childrenLi);
            }
        }

        for (int i = 0; i < li.size(); i++) {
            List<CouponRecordBean.DayCouponContentBean> datali = new ArrayList<>();
            CouponRecordBean.MonthlyTotalPriceBean monthlyTotalPriceBean = li.get(i);
            String monthlyTotalPriceBeanTime = monthlyTotalPriceBean.getTime();

            for (int j = 0; j < dayCouponContentLi.size(); j++) {
                CouponRecordBean.DayCouponContentBean dccItem = dayCouponContentLi.get(j);
                // A day goes under a month when the day key contains the month's time string, so
                // months whose time text is not part of the day key get an empty day list.
                if (dccItem.getTime().contains(monthlyTotalPriceBeanTime)) {
                    datali.add(dccItem);
                }
            }
            monthlyTotalPriceBean.setDayCouponContentBeans(datali);
        }

        // Fills the shared list in place, keeping the adapter and decoration pointed at the same
        // list object.
        couponRecordList.clear();
        couponRecordList.addAll(li);

    }
}
