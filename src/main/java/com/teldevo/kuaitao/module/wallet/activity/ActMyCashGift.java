/*
 * Shows a received red-packet header (avatar, name and amount from the launching Intent's "money",
 * "name" and "avatar" extras) above a pull-to-refresh, paged bill list. onCreate wires the adapter
 * and listeners first, then loadData fills the header and starts the first refresh through the
 * presenter. The presenter answers through the ActMyCashGiftView callbacks, which replace or
 * append rows converted by MyBillBean.startParsingMonth with ActMyBill.dateType. Refresh and
 * load-more lock each other out: a refresh turns off the adapter's load-more, and a page load
 * disables the refresh layout until a callback turns it back on.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.MyBillBean;
import com.teldevo.kuaitao.module.wallet.adapter.MyBillAdapter;
import com.teldevo.kuaitao.module.wallet.presenter.ActMyCashGiftPresenter;
import com.teldevo.kuaitao.module.wallet.view.ActMyCashGiftView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.widget.CusLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;

public class ActMyCashGift extends MvpActivity<ActMyCashGiftView, ActMyCashGiftPresenter> implements ActMyCashGiftView,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.TransactionRv)
    RecyclerView mRecyclerView;
    @BindView(R.id.Transaction_SmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.Financial_NameTv)
    TextView FinancialNameTV;
    @BindView(R.id.Financial_MoneyCountTv)
    TextView FinancialMoneyCountTV;
    @BindView(R.id.FinancialIv)
    ImageView FinancialIV;

    private MyBillAdapter myBillAdapter;
    private int mPageNum = 1;

    String money;
    String name;
    String avatar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_my_cash_gift, "收到红包");

        // initBonusAdapter must run before loadData, because loadData ends in onRefresh, which
        // calls myBillAdapter.setEnableLoadMore.
        initBonusAdapter();
        loadData();
    }

    @Override
    protected ActMyCashGiftPresenter createPresenter() {
        return new ActMyCashGiftPresenter();
    }


    protected void loadData() {

        money = getIntent().getStringExtra("money");
        name = getIntent().getStringExtra("name");
        avatar = getIntent().getStringExtra("avatar");

        MyFunc.displayImage(avatar, FinancialIV);
        FinancialNameTV.setText(name);
        // The amount is the raw extra string followed by the R.string.yuan text, with no number
        // formatting.
        String moneyText = money+getString(R.string.yuan);
        FinancialMoneyCountTV.setText(moneyText);

        onRefresh(mSmartRefresh);
    }

    private void initBonusAdapter() {
        // The adapter starts with no data; rows arrive only through setNewData and addData in the
        // presenter callbacks.
        myBillAdapter = new MyBillAdapter(null, ActMyBill.dateType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(myBillAdapter);
        // The SmartRefreshLayout handles only pull-down; paging comes from the adapter's own
        // load-more footer, drawn with CusLoadMoreView.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        myBillAdapter.setLoadMoreView(new CusLoadMoreView());
        myBillAdapter.setOnLoadMoreListener(this, mRecyclerView);
        myBillAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh(true) is posted to the layout's queue, so the pull header closes on a
        // later pass of the UI thread without waiting for the presenter; the callbacks call
        // finishRefresh(false) again afterwards.
        mSmartRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSmartRefresh.finishRefresh(true);
            }
        });
        // Load-more stays off until onRefreshFinished reports hasNext, so a page request cannot
        // start while the first page is loading; after a failed refresh it stays off.
        myBillAdapter.setEnableLoadMore(false);
        mPresenter.refresh(2,"1");
    }

    @Override
    public void onLoadMoreRequested() {
        // Disabling the whole refresh layout blocks a pull-down while a page is loading; both
        // load-more callbacks turn it back on.
        mSmartRefresh.setEnabled(false);
        mPresenter.loadMore(2,"1");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    private int topicNum;
    @Override
    public void onRefreshFinished(MyBillBean model, int topicNum, boolean hasNext) {
        myBillAdapter.setNewData(MyBillBean.startParsingMonth(model, ActMyBill.dateType));

        mSmartRefresh.finishRefresh(false);
        myBillAdapter.setEnableLoadMore(hasNext);
        this.topicNum = topicNum;
    }
    @Override
    public void onRefreshFailure(String msg){
        mSmartRefresh.finishRefresh(false);
    }

    @Override
    public void onLoadMoreFinished(MyBillBean model, boolean hasNext) {
        // New rows are appended, and the month grouping is applied to this page on its own.
        myBillAdapter.addData(MyBillBean.startParsingMonth(model, ActMyBill.dateType));

        mSmartRefresh.setEnabled(true);
        myBillAdapter.loadMoreComplete();
        // loadMoreComplete resets the footer for the next request, and loadMoreEnd then switches
        // it to its end state when the presenter reports no next page.
        if (!hasNext) {
            myBillAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        mSmartRefresh.setEnabled(true);
        // The footer is put into its failed state, and the rows already shown stay in place.
        myBillAdapter.loadMoreFail();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each adapter item is a grouped ShowToAdapterData; its bean is the record that is opened.
        MyBillBean.MyBillContentBean item = ((MyBillBean.ShowToAdapterData) adapter.getData().get(position)).getBean();
        // Opens ActBillDetail with the tapped record's serial number and a billType of "2".
        Intent intent = new Intent(getApplicationContext(), ActBillDetail.class);
        intent.putExtra("serial_number", item.getSerial_number());
        intent.putExtra("billType", "2");
        startActivity(intent);
    }
}
