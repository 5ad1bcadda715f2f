/*
 * Shows a paged list of coupon bill records, grouped into month entries that each hold day
 * sections, loaded through MyBillCouponRecordPresenter with the date type taken from
 * ActMyBill.dateType. onResume and pull-to-refresh ask the presenter for a fresh load, and
 * scrolling to the end of the list asks for more; the presenter answers through the
 * MyBillCouponRecordView callbacks. Each batch of raw records is appended to mAllItemList, then
 * dataProcessing rebuilds the whole month and day tree into bill_Lists, the list the adapter was
 * built on. Pull refresh and load more each switch the other off when they start.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.bean.BillContentBean;
import com.teldevo.kuaitao.bean.MyBillBean;
import com.teldevo.kuaitao.module.wallet.activity.ActBillDetail;
import com.teldevo.kuaitao.module.wallet.activity.ActMyBill;
import com.teldevo.kuaitao.module.wallet.adapter.MyBillAdapter2;
import com.teldevo.kuaitao.module.wallet.presenter.MyBillCouponRecordPresenter;
import com.teldevo.kuaitao.module.wallet.view.MyBillCouponRecordView;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.view.recycleview.GroupListener;
import com.teldevo.kuaitao.view.recycleview.OnGroupClickListener;
import com.teldevo.kuaitao.view.recycleview.StickyDecoration;
import com.teldevo.kuaitao.widget.CusLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CouponBillStateFragment extends MvpStateFragment<MyBillCouponRecordView, MyBillCouponRecordPresenter>
        implements MyBillCouponRecordView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Placeholder layout drawn over llt_content until onRefreshFinished or onRefreshFailure hides
     * it.
     */
    private SkeletonScreen skeletonScreen;
    @BindView(R.id.TransactionRv)
    RecyclerView mRecyclerView;
    @BindView(R.id.Transaction_SmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.llt_content)
    LinearLayout llt_content;
    /**
     * Raw records received since the last successful refresh; load more appends to it and a
     * successful refresh clears it, so day sections are rebuilt from every record loaded so far.
     */
    List<MyBillBean.MyBillContentBean> mAllItemList = new ArrayList<>();

    MyBillAdapter2 myBillAdapter;
    /**
     * Month entries backing the adapter and the sticky header listener, which both hold this same
     * list, so it is only ever cleared and refilled in place.
     */
    List<BillContentBean> bill_Lists = new ArrayList<>();

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static CouponBillStateFragment newInstance() {
        Bundle args = new Bundle();
        CouponBillStateFragment fragment = new CouponBillStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_my_bill);
        initBonusAdapter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests a fresh load on every resume, including the return from ActBillDetail;
        // Integer.parseInt throws NumberFormatException if ActMyBill.dateType is not a decimal
        // integer.
        mPresenter.refresh(1, Integer.parseInt(ActMyBill.dateType));
    }


    /**
     * 初始化账单列表
     */
    private void initBonusAdapter() {
        myBillAdapter = new MyBillAdapter2(getContext(), true, bill_Lists);
        myBillAdapter.setOnItemClickListener(this);
        // Tapping a record opens ActBillDetail with its serial number, access and id; a record
        // with an empty serial number shows a one-button dialog instead, so no detail screen
        // starts without one.
        myBillAdapter.setOnParentLayoutClickListener(new MyBillAdapter2.OnClickListener() {
            @Override
            public void click(BillContentBean.BillContent billData) {
                String serialNumber = billData.getSerialNumber();
                if (TextUtils.isEmpty(serialNumber)) {
                    showDialogOneButton("交易单号为空....");
                } else {
                    Intent intent = new Intent(getActivity(), ActBillDetail.class);
                    intent.putExtra("serial_number", serialNumber);
                    intent.putExtra("ACCESS", billData.getAccess());
                    intent.putExtra("ID", billData.getId());
                    intent.putExtra("billType", "1");
                    getActivity().startActivity(intent);
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutManager.findFirstVisibleItemPosition();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(myBillAdapter);
        // The sticky decoration asks the GroupListener below for a group name per adapter
        // position.
        StickyDecoration decoration = StickyDecoration.Builder
                .init(mContext, new GroupListener() { //必须实现的方法，用于区分组与组
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于区分组
                        if (position < bill_Lists.size()) {
                            // The name is "[time ,payMoney]" of the month entry at that position,
                            // e.g. "[T ,12.5]"; positions past the end of bill_Lists get null.
                            String s = "[" + StringUtils.isEmptyValue(bill_Lists.get(position).getTime())
                                    + " ," + StringUtils.isEmptyValue(bill_Lists.get(position).getPayMoney()) + "]";
                            return StringUtils.isEmptyValue(s);
                        }
                        return null;
                    }
                }).setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        // Header taps are only logged.
                        LogUtil.d(TAG, "StickyDecoration，GroupClickListener，position：" + position);
                    }
                })
                .build();
        mRecyclerView.addItemDecoration(decoration);

        // The skeleton uses def_bill_list without shimmer and stays until the first refresh
        // callback.
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_bill_list)
                .duration(1000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();

        //没有下拉加载更多
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        // Paging comes from the adapter's own load-more, wired to this fragment with a custom
        // footer view.
        myBillAdapter.setLoadMoreView(new CusLoadMoreView());
        myBillAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    protected MyBillCouponRecordPresenter createPresenter() {
        return new MyBillCouponRecordPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mSmartRefresh != null) {
            // Adapter load-more is turned off so no page append runs during the refresh;
            // onRefreshFinished turns it back on according to hasMore, while onRefreshFailure
            // leaves it off.
            myBillAdapter.setEnableLoadMore(false);
            if (mPresenter != null) {
                mPresenter.refresh(1, Integer.parseInt(ActMyBill.dateType));
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull refresh stays disabled while more records load and is re-enabled in
        // onLoadMoreFinished and onLoadMoreFailure.
        mSmartRefresh.setEnabled(false);
        mPresenter.loadMore(1, Integer.parseInt(ActMyBill.dateType));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onRefreshFinished(MyBillBean list, int page, int pageSize, boolean hasMore) {
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(true);
        myBillAdapter.setEnableLoadMore(hasMore);
        // The list is rebuilt only when both the records and the monthly totals are non-empty;
        // otherwise the empty view is shown, even if hasMore is true. Both lists are cleared first
        // so a refresh replaces rather than appends.
        if (list != null && JudgeArrayUtil.isHasData(list.getData()) && JudgeArrayUtil.isHasData(list.getMonthly_totalPrice())) {
            List<Float> moneyTotal = MyBillBean.startParsingMonth(list, ActMyBill.dateType);
            Log.d(TAG, moneyTotal.size() + "");
            mAllItemList.clear();
            bill_Lists.clear();
            dataProcessing(list);
            myBillAdapter.notifyDataSetChanged();
            showDataView();
        } else
            showEmptyView();
        // Ends the adapter's loading footer whether data arrived or not.
        myBillAdapter.loadMoreComplete();
    }


    @Override
    public void onRefreshFailure(String msg) {
        // On failure the earlier list stays unchanged; only the skeleton and the refresh spinner
        // are cleared.
        skeletonScreen.hide();
        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(false);
    }

    @Override
    public void onLoadMoreFinished(MyBillBean list, boolean hasMore) {
        // A page missing records or monthly totals appends nothing, but hasMore still decides
        // whether paging continues.
        if (list != null && JudgeArrayUtil.isHasData(list.getData()) && JudgeArrayUtil.isHasData(list.getMonthly_totalPrice())) {
            dataProcessing(list);
            myBillAdapter.notifyDataSetChanged();
        }
        mSmartRefresh.setEnabled(true);
        myBillAdapter.setEnableLoadMore(hasMore);
        myBillAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        mSmartRefresh.setEnabled(true);
        // Switches the adapter footer to its failed state.
        myBillAdapter.loadMoreFail();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Inflates item_bill_head with no parent, fills its time and money texts, and returns the
     * rl_panrent view found inside it rather than the inflated root as such.
     */
    public View getview(String money, String ctime) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.item_bill_head, null, false);
        RelativeLayout com_relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_panrent);
        TextView tv_ctime = (TextView) view.findViewById(R.id.item_bill_head_ctime);
        TextView item_bill_head_money = (TextView) view.findViewById(R.id.item_bill_head_money);
        tv_ctime.setText(ctime);
        item_bill_head_money.setText(money);
        return com_relativeLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //处理数据
    private void dataProcessing(MyBillBean entity) {
        // Month entries come only from this batch's monthly totals, while day sections come from
        // every record in mAllItemList, so after load more the earlier days keep their records.
        // Callers pass a non-null entity with non-empty data.
        mAllItemList.addAll(entity.getData());
        List<BillContentBean> bill_List = new ArrayList<>();
        if (entity != null) {
            // 日期头  总 收入 支出
            List<BillContentBean.BillDateContent> dateContentList;
            if (entity.getMonthly_totalPrice() != null) {
                for (int i = 0; i < entity.getMonthly_totalPrice().size(); i++) {
                    BillContentBean bill = new BillContentBean();

                    MyBillBean.MonthlyTotalPrice monthlyTotalPrice = entity.getMonthly_totalPrice().get(i);
                    // Totals arrive as text that may hold thousands separators: "1,234.567"
                    // becomes 1234.567, is rounded half-up to 1234.57 and stored as "1234.57".
                    // parseDouble throws NumberFormatException on any other non-numeric text.
                    String replaceAll = monthlyTotalPrice.getPay_money().replaceAll(",", "");
                    double pay_money = Double.parseDouble(replaceAll);
                    double bigDecimalPay_money = new BigDecimal(pay_money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    String replaceAll1 = monthlyTotalPrice.getPrice().replaceAll(",", "");
                    double price = Double.parseDouble(replaceAll1);
                    double bigDecimalPrice = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    bill.setPayMoney(String.valueOf(bigDecimalPay_money));
                    bill.setPrice(String.valueOf(bigDecimalPrice));
                    bill.setTime(entity.getMonthly_totalPrice().get(i).getTime());
                    bill_List.add(bill);
                }
                // Month entries end up in the reverse of the order monthly_totalPrice lists them.
                Collections.reverse(bill_List);
            }
            ////处理日头，日头列表
            List<String> timeReferenceList = new ArrayList<>();
            for (int j = 0; j < mAllItemList.size(); j++) {
                MyBillBean.MyBillContentBean myBillContentBean = mAllItemList.get(j);
                String ctime = myBillContentBean.getCtime();
                // The day key is the first 10 characters of ctime, e.g. the date part of a
                // "yyyy-MM-dd HH:mm:ss" timestamp; a ctime shorter than 10 characters throws
                // StringIndexOutOfBoundsException.
                String substring = ctime.substring(0, 10);
                // The duplicate check searches the list's printed form, so a key already appearing
                // anywhere in that text is skipped.
                if (!timeReferenceList.toString().contains(substring)) {
                    timeReferenceList.add(substring);
                }
            }
            if (JudgeArrayUtil.isHasData(timeReferenceList) && timeReferenceList.size() >= 2) {
                // With two or more keys the list is replaced by the result of
                // Tools.listStringToRe; a single key is left as it is.
                List<String> string_list = Tools.listStringToRe(timeReferenceList);
                timeReferenceList = string_list;
            }
            List<String> dateTimeList = new ArrayList<>(timeReferenceList);
            ////日头列表内容
            dateContentList = new ArrayList<>();
            double payMoneyAmount;
            double priceAmount;
            double totalMoneyAmount;
            for (int j = 0; j < dateTimeList.size(); j++) {
                BillContentBean.BillDateContent dateContent = new BillContentBean.BillDateContent();
                String dateTime = dateTimeList.get(j);
                // Sums restart for each day key; a record counts toward a day when its ctime
                // contains the key.
                priceAmount = 0.0;
                payMoneyAmount = 0.0;
                totalMoneyAmount = 0.0;
                for (int i = 0; i < mAllItemList.size(); i++) {
                    if (mAllItemList.get(i).getCtime().contains(dateTime)) {
                        payMoneyAmount = payMoneyAmount + mAllItemList.get(i).getPay_money();
                        priceAmount = priceAmount + mAllItemList.get(i).getMoney();

                        priceAmount = new BigDecimal(priceAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        payMoneyAmount = new BigDecimal(payMoneyAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        // The day total is the difference of the rounded running sums; for records
                        // (pay 5, money 2) then (pay 3, money 1) it gives 8 - 3 = 5.
                        totalMoneyAmount = payMoneyAmount - priceAmount;
                    }
                }
                dateContent.setTime(dateTime);
                dateContent.setPay_money(String.valueOf(payMoneyAmount));
                dateContent.setPrice(String.valueOf(priceAmount));
                dateContent.setTotal_money(String.valueOf(totalMoneyAmount));
                dateContentList.add(dateContent);
            }

            ////日头列表中的日头内容
            for (int d = 0; d < dateContentList.size(); d++) {
                // Each day gets a fresh list of converted records whose ctime contains its key, in
                // mAllItemList order; text fields pass through StringUtils.isEmptyValue, money
                // stays numeric and pay money becomes text.
                List<BillContentBean.BillContent> contentList = new ArrayList<>();
                BillContentBean.BillDateContent dateContent = dateContentList.get(d);
                String dateTime = dateContent.getTime();
                ////日头列表中的日头内容的列表
                for (int i = 0; i < mAllItemList.size(); i++) {
                    BillContentBean.BillContent billContent = new BillContentBean.BillContent();
                    MyBillBean.MyBillContentBean bill = mAllItemList.get(i);
                    if (bill.getCtime().contains(dateTime)) {
                        billContent.setAccess(StringUtils.isEmptyValue(bill.getAccess()));
                        billContent.setAction(StringUtils.isEmptyValue(bill.getAction()));
                        billContent.setAddTime(StringUtils.isEmptyValue(bill.getAdd_time()));
                        billContent.setAvatar(StringUtils.isEmptyValue(bill.getAvatar()));
                        billContent.setCtime(StringUtils.isEmptyValue(bill.getCtime()));
                        billContent.setRemark(StringUtils.isEmptyValue(bill.getRemark()));
                        billContent.setMoney(bill.getMoney());
                        billContent.setSerialNumber(StringUtils.isEmptyValue(bill.getSerial_number()));
                        billContent.setBonusType(StringUtils.isEmptyValue(bill.getBonus_type()));
                        billContent.setId(StringUtils.isEmptyValue(bill.getId()));
                        billContent.setToUid(StringUtils.isEmptyValue(bill.getTo_uid()));
                        billContent.setChargeType(StringUtils.isEmptyValue(bill.getCharge_type()));
                        billContent.setChargeName(StringUtils.isEmptyValue(bill.getCharge_name()));
                        billContent.setPayMoney(String.valueOf(bill.getPay_money()));
                        billContent.setReceipts(StringUtils.isEmptyValue(bill.getReceipts()));
                        billContent.setAddTime(StringUtils.isEmptyValue(bill.getAdd_time()));
                        billContent.setPayWay(StringUtils.isEmptyValue(bill.getPay_way()));
                        contentList.add(billContent);

                    }
                    // The same list is set on every pass, so the day holds the complete list once
                    // the loop ends; every key came from some record, so each list has at least
                    // one entry.
                    dateContent.setBillContentList(contentList);
                }
            }
            // 日期头，总收入，总支出
            for (int i = 0; i < bill_List.size(); i++) {
                List<BillContentBean.BillDateContent> dateContentList_s = new ArrayList<>();
                BillContentBean bills = bill_List.get(i);
                String time = bills.getTime();
                for (int j = 0; j < dateContentList.size(); j++) {
                    BillContentBean.BillDateContent dateContent = dateContentList.get(j);
                    String dateTime = dateContent.getTime();
                    // A day joins a month when the month's time text occurs inside the day key,
                    // e.g. "yyyy-MM" inside "yyyy-MM-dd"; a day that matches no month is not
                    // shown, and one that matches several appears under each.
                    if (dateTime.contains(time)) {
                        dateContentList_s.add(dateContent);
                    }
                }
                bills.setDateBillContents(dateContentList_s);
            }
        }

        // Refilling rather than reassigning keeps the adapter's list reference; callers then call
        // notifyDataSetChanged.
        bill_Lists.clear();
        bill_Lists.addAll(bill_List);

    }

}
