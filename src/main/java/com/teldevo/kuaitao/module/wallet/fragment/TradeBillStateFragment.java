/*
 * Shows the wallet's transaction bills as month groups with sticky headers, each month holding
 * per-day totals and that day's entries. Pull-to-refresh and onResume ask the presenter for the
 * first page, and the adapter's scroll-to-end asks for the next page. Both pass type 2 and
 * ActMyBill.dateType as an int. Results come back through the MyBillView callbacks, which feed
 * dataProcessing. That method turns the raw entries into month, day and entry beans inside
 * bill_Lists, the list that both the adapter and the header decoration read. While one request
 * runs, the other trigger is switched off.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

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
import com.teldevo.kuaitao.module.wallet.presenter.MyBillPresenter;
import com.teldevo.kuaitao.module.wallet.view.MyBillView;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.view.recycleview.GroupListener;
import com.teldevo.kuaitao.view.recycleview.MyRecyclerView;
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

/**
 * Acts as its own MVP view, the pull-down listener and the adapter's load-more listener, so every
 * request and every reply passes through this one object.
 */
public class TradeBillStateFragment extends MvpStateFragment<MyBillView,MyBillPresenter> implements MyBillView, OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.TransactionRv)
    MyRecyclerView mRecyclerView;

    @BindView(R.id.Transaction_SmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Built on the same bill_Lists object, so dataProcessing only changes that list and then calls
     * notifyDataSetChanged to redraw.
     */
    MyBillAdapter2 myBillAdapter;

    /**
     * Raw entries from every page loaded since the last refresh; only onRefreshFinished clears it,
     * so each load-more recomputes the day totals over all pages.
     */
    List<MyBillBean.MyBillContentBean> mAllItemList=new ArrayList<>();
    /**
     * Month groups the adapter shows, one BillContentBean per month time.
     */
    List<BillContentBean> bill_Lists=new ArrayList<>();

    @BindView(R.id.llt_content)
    LinearLayout llt_content;

    /**
     * Placeholder drawn over llt_content until the first refresh either succeeds or fails.
     */
    private SkeletonScreen skeletonScreen;

    public static TradeBillStateFragment newInstance(){
        Bundle args = new Bundle();
        TradeBillStateFragment fragment = new TradeBillStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_my_bill);

        // Reads mRecyclerView, mSmartRefresh and llt_content, so it runs after the layout is set.
        initBonusAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment comes back, for example after returning
        // from ActBillDetail; a dateType that is not numeric makes Integer.parseInt throw.
        mPresenter.refresh(2,Integer.parseInt(ActMyBill.dateType));
    }

    private void initBonusAdapter() {
        myBillAdapter = new MyBillAdapter2(getContext(),false,bill_Lists);
        myBillAdapter.setOnParentLayoutClickListener(new MyBillAdapter2.OnClickListener(){

            @Override
            public void click(BillContentBean.BillContent billContent) {
                //账单列表每条明细被点击
                String serialNumber = billContent.getSerialNumber();
                // An entry without a serial number shows a dialog instead of opening the detail
                // screen.
                if (TextUtils.isEmpty(serialNumber)){
                    showDialogOneButton("交易单号为空....");
                }else {
                    // The detail screen gets the serial number, access, id and a fixed billType of
                    // "1".
                    Intent intent = new Intent(getActivity(), ActBillDetail.class);
                    intent.putExtra("serial_number",serialNumber);
                    intent.putExtra("ACCESS",billContent.getAccess());/*access*/
                    intent.putExtra("ID",billContent.getId());/*id*/
                    intent.putExtra("billType","1");
                    getActivity().startActivity(intent);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        manager.findFirstVisibleItemPosition();
        mRecyclerView.setAdapter(myBillAdapter);

        StickyDecoration decoration = StickyDecoration.Builder
                .init(mContext, new GroupListener() {
                    // Label for a row position, built from the month at that index in bill_Lists;
                    // for time "T", payMoney "12.5" and price "3.0" it gives "[T ,12.5,3.0]".
                    @Override
                    public String getGroupName(int position) {
                        //分组表头：月份、应支出、收入
                        if (position < bill_Lists.size()) {
                            //获取组名，用于判断是否是同一组

                                return StringUtils.isEmptyValue("["+StringUtils.isEmptyValue(bill_Lists.get(position).getTime())
                                        +" ,"+StringUtils.isEmptyValue(bill_Lists.get(position).getPayMoney())
                                        +","+StringUtils.isEmptyValue(bill_Lists.get(position).getPrice())+"]");

                        }
                        // Positions past the end of bill_Lists get no group name.
                        return null;
                    }

                })
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {
                        // Header taps are only logged.
                        LogUtil.d(TAG, "StickyDecoration，GroupClickListener，position：" + position);
                    }
                })
                .build();
        mRecyclerView.addItemDecoration(decoration);

        // Shows def_bill_list without shimmer over llt_content; onRefreshFinished or
        // onRefreshFailure hides it.
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_bill_list)
                .duration(1000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();

        // SmartRefresh handles only the pull-down; paging goes through the adapter's load-more
        // footer instead.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);

        myBillAdapter.setLoadMoreView(new CusLoadMoreView());
        // The adapter calls onLoadMoreRequested when mRecyclerView scrolls to its last item.
        myBillAdapter.setOnLoadMoreListener(this,mRecyclerView);
    }

    @Override
    protected MyBillPresenter createPresenter() {
        return new MyBillPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops the footer from paging while page one reloads; onRefreshFinished turns it back on
        // from the presenter's flag.
        myBillAdapter.setEnableLoadMore(false);
        mPresenter.refresh(2,Integer.parseInt(ActMyBill.dateType));
    }

    @Override
    public void onLoadMoreRequested() {
        // Blocks pull-to-refresh while a page loads, so the two replies cannot interleave; each
        // load-more callback turns it back on.
        mSmartRefresh.setEnabled(false);
        mPresenter.loadMore(2,Integer.parseInt(ActMyBill.dateType));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefreshFinished(MyBillBean data, int type, int pageNum, boolean enableLoadMore) {
        skeletonScreen.hide();

        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(true);
        myBillAdapter.setEnableLoadMore(enableLoadMore);
        // A reply needs both entries and monthly totals to fill the list; otherwise the empty view
        // is shown and the old lists stay as they were.
        if (data!=null&& JudgeArrayUtil.isHasData(data.getData())
                && JudgeArrayUtil.isHasData(data.getMonthly_totalPrice())) {
            List<MyBillBean.MyBillContentBean> monthData = MyBillBean.startParsingMonth(data, ActMyBill.dateType);
            Log.d(TAG, "onRefreshFinished，data.size()：" + monthData.size());

            // Clearing both lists first makes a refresh replace the content, while load-more only
            // merges into it.
            mAllItemList.clear();
            bill_Lists.clear();
            dataProcessing(data);
            myBillAdapter.notifyDataSetChanged();
            showDataView();

        }else {
            showEmptyView();
        }
        // Resets the footer state whether or not the reply had data.
        myBillAdapter.loadMoreComplete();
    }

    /**
     * 数据处理
     * @param data
     */
    private void dataProcessing(MyBillBean data) {
        // Appends this page to mAllItemList, then builds the months from the monthly totals. Next
        // it builds day totals for each date found across all accumulated entries, hangs the
        // entries on their day and the days on their month. Last, it merges the months into
        // bill_Lists.
        mAllItemList.addAll(data.getData());
        List<BillContentBean> billContentBeanList=new ArrayList<>();
        if(data!=null){

            if(data.getMonthly_totalPrice()!=null){

                for (int kj = 0; kj < data.getMonthly_totalPrice().size(); kj++) {

                    // Commas are stripped before parsing and the value is rounded half-up to two
                    // places, so "1,234.567" becomes 1234.57 and is stored as "1234.57"; a
                    // non-numeric string throws NumberFormatException.
                    double payMoneyPrice=Double.parseDouble(data.getMonthly_totalPrice().get(kj).getPay_money().replaceAll(",",""));
                    payMoneyPrice = new BigDecimal(payMoneyPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    double receiptsPrice=Double.parseDouble(data.getMonthly_totalPrice().get(kj).getPrice().replaceAll(",",""));
                    receiptsPrice = new BigDecimal(receiptsPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                    BillContentBean billContentBean=new BillContentBean();
                    billContentBean.setPayMoney(String.valueOf(payMoneyPrice));
                    billContentBean.setPrice(String.valueOf(receiptsPrice));
                    billContentBean.setTime(data.getMonthly_totalPrice().get(kj).getTime());

                    billContentBeanList.add(billContentBean);
                }
                // Months are kept in the reverse of the order the reply lists them.
                Collections.reverse(billContentBeanList);
            }

            List<String> timesList=new ArrayList<>();
            //所有时间
            for (int i = 0; i < mAllItemList.size(); i++) {
                // The first ten characters of ctime are the day key; a ctime shorter than that
                // throws StringIndexOutOfBoundsException.
                timesList.add(mAllItemList.get(i).getCtime().substring(0,10));
            }
            List<String> reListTime=new ArrayList<>(timesList);
            // A list with a single date is used as it is; with two or more, Tools.listStringToRe
            // gives the day keys walked below.
            if(JudgeArrayUtil.isHasData(timesList) && timesList.size()>=2){
                reListTime = Tools.listStringToRe(timesList);
            }

            //去重后的数据
            List<String> disTinctTimeList=new ArrayList<>(reListTime);

            List<BillContentBean.BillDateContent> dateBillContents=new ArrayList<>();

            // One BillDateContent per day key, summed over every accumulated entry whose ctime has
            // that prefix.
            for (int i = 0; i < disTinctTimeList.size(); i++) {
                BillContentBean.BillDateContent billDateContent = new BillContentBean.BillDateContent();

                String time = disTinctTimeList.get(i);/*日期*/
                double globalExpend = 0.00;/*每日实际支出*/
                double globalIncome = 0.00;/*每日收入*/
                double globalPayMoney = 0.00;/*每日应支出*/

                for (int j = 0; j < mAllItemList.size(); j++) {
                    if(time.equals(mAllItemList.get(j).getCtime().substring(0,10))){
                        globalPayMoney = globalPayMoney + mAllItemList.get(j).getPay_money();
                        // Income adds receipts minus money for each entry; for entries (receipts
                        // "10", money 4, pay_money 6) and ("5", 5, 5) on one day this gives income
                        // 6.0, pay money 11.0 and expend 9.0.
                        globalIncome = globalIncome+(Double.parseDouble(mAllItemList.get(j).getReceipts()) - mAllItemList.get(j).getMoney());
                        // Income and pay money are rounded after each addition, so their running
                        // totals stay at two places; expend is summed without rounding.
                        globalIncome = new BigDecimal(globalIncome).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        globalPayMoney = new BigDecimal(globalPayMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        globalExpend = globalExpend + mAllItemList.get(j).getMoney();
                    }
                }
                // String.valueOf on a double keeps a trailing ".0", so 11 is stored as "11.0".
                billDateContent.setPay_money(String.valueOf(globalPayMoney));
                billDateContent.setPrice(String.valueOf(globalIncome));
                billDateContent.setTotal_money(String.valueOf(globalExpend));
                billDateContent.setTime(time);
                dateBillContents.add(billDateContent);
            }

            //一条日期的账期列表数据
            for (int j = 0; j < dateBillContents.size(); j++) {
                // Collects copies of the day's entries, with string fields passed through
                // StringUtils.isEmptyValue.
                List<BillContentBean.BillContent> billContents=new ArrayList<>();
                BillContentBean.BillDateContent dateBillContent = dateBillContents.get(j);
                String time = dateBillContent.getTime();

                for (int k = 0; k < mAllItemList.size(); k++) {
                    BillContentBean.BillContent billContent=new BillContentBean.BillContent();
                    MyBillBean.MyBillContentBean myBillContentBean = mAllItemList.get(k);
                    if(time.equals(myBillContentBean.getCtime().substring(0,10))){
                        billContent.setAccess(StringUtils.isEmptyValue(myBillContentBean.getAccess()));
                        billContent.setAction(StringUtils.isEmptyValue(myBillContentBean.getAction()));
                        billContent.setAddTime(StringUtils.isEmptyValue(myBillContentBean.getAdd_time()));
                        billContent.setAvatar(StringUtils.isEmptyValue(myBillContentBean.getAvatar()));
                        billContent.setCtime(StringUtils.isEmptyValue(myBillContentBean.getCtime()));
                        billContent.setRemark(StringUtils.isEmptyValue(myBillContentBean.getRemark()));
                        billContent.setMoney(myBillContentBean.getMoney());
                        billContent.setSerialNumber(StringUtils.isEmptyValue(myBillContentBean.getSerial_number()));
                        billContent.setBonusType(StringUtils.isEmptyValue(myBillContentBean.getBonus_type()));
                        billContent.setId(StringUtils.isEmptyValue(myBillContentBean.getId()));
                        billContent.setToUid(StringUtils.isEmptyValue(myBillContentBean.getTo_uid()));
                        billContent.setChargeType(StringUtils.isEmptyValue(myBillContentBean.getCharge_type()));
                        billContent.setChargeName(StringUtils.isEmptyValue(myBillContentBean.getCharge_name()));

                        billContent.setPayMoney(String.valueOf(myBillContentBean.getPay_money()));
                        billContent.setReceipts(StringUtils.isEmptyValue(myBillContentBean.getReceipts()));
                        billContent.setAddTime(StringUtils.isEmptyValue(myBillContentBean.getAdd_time()));
                        billContent.setPayWay(StringUtils.isEmptyValue(myBillContentBean.getPay_way()));

                        billContents.add(billContent);
                    }
                    dateBillContent.setBillContentList(billContents);
                }
            }

            //按照月份来分类，一条月份里有多条账期列表数据
            for (int i = 0; i < billContentBeanList.size(); i++) {
                List<BillContentBean.BillDateContent> bcList = new ArrayList<>();
                BillContentBean billContentBean = billContentBeanList.get(i);
                String time = billContentBean.getTime();

                for (int j = 0; j < dateBillContents.size(); j++) {
                    BillContentBean.BillDateContent dateBillContent = dateBillContents.get(j);
                    if(time.equals(dateBillContent.getTime().substring(0,7))){
                        bcList.add(dateBillContent);
                    }
                }
                billContentBean.setDateBillContents(bcList);
            }

        }
        // A month already in bill_Lists is replaced by this response's version and new months are
        // appended, so after load-more the earlier months' headers stay in the adapter.
        for (BillContentBean month : billContentBeanList) {
            // Linear search by month time; TextUtils.equals also matches two null times.
            int index = -1;
            for (int i = 0; i < bill_Lists.size(); i++) {
                if (TextUtils.equals(bill_Lists.get(i).getTime(), month.getTime())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                bill_Lists.set(index, month);
            } else {
                bill_Lists.add(month);
            }
        }
    }

    @Override
    public void onRefreshFailure(String msg) {
        // Ends the skeleton and marks the pull-down as failed; the lists keep what they showed
        // before.
        skeletonScreen.hide();

        mSmartRefresh.setEnabled(true);
        mSmartRefresh.finishRefresh(false);

        // Clears any footer spinner left from an earlier page.
        myBillAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFinished(MyBillBean data, boolean enableLoadMore) {

        // Merges without clearing, so months already shown stay; an empty reply changes no data
        // but still resets the footer and the load-more flag.
        if (data!=null && JudgeArrayUtil.isHasData(data.getData())
                && JudgeArrayUtil.isHasData(data.getMonthly_totalPrice())) {
            dataProcessing(data);
            myBillAdapter.notifyDataSetChanged();

        }
        // Pull-to-refresh is turned back on whether or not the page had data.
        mSmartRefresh.setEnabled(true);
        myBillAdapter.setEnableLoadMore(enableLoadMore);

        myBillAdapter.loadMoreComplete();
    }

    @Override
    public void onLoadMoreFailure(String msg) {

        // Turns pull-to-refresh back on and leaves the loaded lists unchanged.
        mSmartRefresh.setEnabled(true);

        // Puts the footer into its failed state instead of its completed one.
        myBillAdapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
