/*
 * Shows bill records for a chosen period (current day, current month or last three months) in a
 * pull-to-refresh list with paged loading, and opens a detail screen when a row is tapped. Every
 * reload goes through onRefresh, which asks MyBillPresenter for the first page; onRefreshFinished
 * replaces the two shared lists, and onLoadMoreFinished appends later pages to them. The shared
 * dateType string decides the presenter arguments, how responses become adapter rows, the
 * right-hand label and whether the month header is shown. A scroll listener keeps that header in
 * step with the first fully visible row, looking up its income in the monthly totals list. The
 * view fields must be bound after setContentView and before initBonusAdapter uses them;
 * SearchBillActivity_ViewBinding fills them.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.MyBillBean;
import com.teldevo.kuaitao.module.wallet.adapter.MyBillAdapter;
import com.teldevo.kuaitao.module.wallet.presenter.MyBillPresenter;
import com.teldevo.kuaitao.module.wallet.view.MyBillView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.widget.CusLoadMoreView;
import com.teldevo.kuaitao.widget.dialog.PickDialog;
import com.teldevo.kuaitao.widget.dialog.ShowAnimationDialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchBillActivity extends MvpActivity<MyBillView, MyBillPresenter> implements MyBillView,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefresh;
    ImageView leftIV;
    TextView rightTV;
    EditText numeET;
    View searchIV;
    //1 当前日 2当前月 3  近三月
    String dateType = "1";
    View v_clean;
    private MyBillAdapter myBillAdapter;
    //搜索的名字
    private String name = "";
    /**
     * The same list instance is given to MyBillAdapter, so refresh clears and refills it in place
     * rather than replacing it.
     */
    List<MyBillBean.ShowToAdapterData> showtoadapterdatalist = new ArrayList<>();
    /**
     * Per-month totals from the responses: a refresh replaces them, a load-more appends to them,
     * and the scroll listener searches them for the header income.
     */
    List<MyBillBean.MonthlyTotalPrice> monthlytotalpricelist = new ArrayList<>();
    /**
     * Intent extra key under which start() passes the serial number to ActBillDetail.
     */
    public static final String SERIAL_NUMBER_CODE = "serial_number";
    /**
     * The month label and income of the header; indata shows their parent only for the three-month
     * range.
     */
    TextView mtvHeadCtime;
    TextView mTvHeadMoney;
    LinearLayout mLlBillHeadParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_search_bill);
        // Must run before loadData, because onRefresh calls myBillAdapter.setEnableLoadMore and
        // needs the adapter to exist.
        initBonusAdapter();
        loadData();
        initListener();
        // With the initial dateType "1", this hides the month header.
        indata();
    }

    @Override
    protected MyBillPresenter createPresenter() {
        return new MyBillPresenter();
    }

    /**
     * Initial load, search and range change all go through this one refresh path.
     */
    protected void loadData() {
        //数据
        onRefresh(mSmartRefresh);
    }

    public void indata() {
        // Any value other than "1" or "2" shows the header, so "3" makes it visible.
        if (dateType.equals("1") || dateType.equals("2")) {
            mLlBillHeadParent.setVisibility(View.GONE);
        } else {
            mLlBillHeadParent.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        //监听edittext
        numeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the clear button, even text that is only spaces.
                if (!s.toString().isEmpty()) {
                    v_clean.setVisibility(View.VISIBLE);
                } else {
                    v_clean.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //监听软键盘的回车搜素
        numeET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other IME actions return false and
                // get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(numeET);
                    loadData();
                    return true;
                }
                return false;
            }
        });
        //滑动recycview的监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when no row is fully visible; the range check below then skips the
                // update.
                int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                final String date = mtvHeadCtime.getText().toString();
                // The chain of checks guards against an out-of-range position and null rows, beans
                // or ctime; the header changes only when the top row's ctime no longer contains
                // the shown month text.
                if (showtoadapterdatalist.size() > 0 && firstItemPosition >= 0 && firstItemPosition < showtoadapterdatalist.size() && showtoadapterdatalist.get(firstItemPosition) != null && showtoadapterdatalist.get(firstItemPosition).getBean() != null && showtoadapterdatalist.get(firstItemPosition).getBean().getCtime() != null && !showtoadapterdatalist.get(firstItemPosition).getBean().getCtime().contains(date)) {
                    // Takes the first seven characters of ctime as the month key, so ctime must be
                    // at least seven characters long.
                    String nowdate = showtoadapterdatalist.get(firstItemPosition).getBean().getCtime().substring(0, 7);
                    mtvHeadCtime.setText(nowdate);
                    // The loop has no break, so the last entry whose time contains the key sets
                    // the income; if none matches, the income label keeps its old text.
                    for (int i = 0; i < monthlytotalpricelist.size(); i++) {
                        String time = monthlytotalpricelist.get(i).getTime();
                        String price = monthlytotalpricelist.get(i).getPrice();
                        if (time.contains(nowdate)) {
                            mTvHeadMoney.setText(String.format("收入¥ %s", price));
                        }
                    }
                }
            }
        });
    }

    //隐藏键盘
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Turns dateType into a label index and then into a label; for example "2" gives 1 and the
     * current_month string.
     */
    private void initBonusAdapter() {
        int result;
        switch (dateType) {
            case "1":
                result = 0;
                break;
            case "2":
                result = 1;
                break;
            case "3":
                result = 2;
                break;
            default:
                result = -1;
                break;
        }

        String date;
        switch (result) {
            case 0:
                date = getString(R.string.current_day);
                break;
            case 1:
                date = getString(R.string.current_month);
                break;
            case 2:
                date = getString(R.string.three_month);
                break;
            default:
                // An unknown dateType stops startup here, before the adapter is created.
                throw new IllegalStateException("Unexpected value: " + dateType);
        }
        rightTV.setText(date);
        // The adapter gets ActMyBill.dateType, not this screen's dateType.
        myBillAdapter = new MyBillAdapter(showtoadapterdatalist, ActMyBill.dateType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(myBillAdapter);
        // SmartRefreshLayout's own load-more is off; paging goes through the adapter's load-more,
        // which calls onLoadMoreRequested.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        myBillAdapter.setLoadMoreView(new CusLoadMoreView());
        myBillAdapter.setEnableLoadMore(true);
        myBillAdapter.setOnLoadMoreListener(this, mRecyclerView);
        myBillAdapter.setOnItemClickListener(this);
    }

    /**
     * Called by the binding class for the back, range, search and clear views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIV:
                finish();
                break;
            case R.id.rightTV:
                showSelectTimeDialog();
                break;
            case R.id.searchIV:
                // The trimmed text is kept in name before the reload.
                name = numeET.getText().toString().trim();
                loadData();
                break;
            case R.id.v_clean:
                // Emptying the field fires the TextWatcher, which hides this clear button.
                numeET.setText("");
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefreshFinished(MyBillBean bean, int daycount, int monthcount, boolean isboo) {
        // The lists are cleared in place, so the adapter and the scroll listener keep working on
        // the same instances.
        if (showtoadapterdatalist.size() > 0) {
            showtoadapterdatalist.clear();
        }
        if (monthlytotalpricelist.size() > 0) {
            monthlytotalpricelist.clear();
        }
        if (bean.getMonthly_totalPrice() != null) {
            monthlytotalpricelist.addAll(bean.getMonthly_totalPrice());
        }
        List<MyBillBean.ShowToAdapterData> list = MyBillBean.startParsingMonth(bean, dateType);
        showtoadapterdatalist.addAll(list);
        // The header shows the first monthly total; when there are no totals, the header keeps its
        // previous text.
        if (bean.getMonthly_totalPrice() != null && bean.getMonthly_totalPrice().size() > 0) {
            mtvHeadCtime.setText(bean.getMonthly_totalPrice().get(0).getTime());
            mTvHeadMoney.setText(String.format("收入¥：%s", bean.getMonthly_totalPrice().get(0).getPay_money()));
        }
        mSmartRefresh.finishRefresh(false);
        myBillAdapter.notifyDataSetChanged();
        //没有剩余页时
        myBillAdapter.setEnableLoadMore(isboo);
    }

    @Override
    public void onRefreshFailure(String msg) {
        // On failure only the indicator is stopped; the shown rows and totals stay as they were.
        mSmartRefresh.finishRefresh(false);
    }

    @Override
    public void onLoadMoreFinished(MyBillBean bean, boolean isboo) {
        // addData appends the page to showtoadapterdatalist, the adapter's own list. The scroll
        // listener indexes it by adapter position.
        List<MyBillBean.ShowToAdapterData> list = MyBillBean.startParsingMonth(bean, dateType);
        if (bean.getMonthly_totalPrice() != null) {
            monthlytotalpricelist.addAll(bean.getMonthly_totalPrice());
        }
        myBillAdapter.addData(list);
        // Pull-to-refresh, turned off when the load-more request started, is turned back on.
        mSmartRefresh.setEnabled(true);
        myBillAdapter.loadMoreComplete();
        myBillAdapter.notifyDataSetChanged();
        //没有剩余页时
        if (!isboo) {
            // Marks the end of paging, so no further load-more requests are made.
            myBillAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        mSmartRefresh.setEnabled(true);
        // Puts the adapter footer in its failed state and turns pull-to-refresh back on, as in the
        // success path.
        myBillAdapter.loadMoreFail();
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    //分页加载
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off while a page loads, so a refresh cannot clear the lists during
        // an append; both load-more callbacks turn it back on.
        mSmartRefresh.setEnabled(false);
        // The search name is never passed to the presenter.
        mPresenter.loadMore(Integer.parseInt(dateType), Integer.parseInt(ActMyBill.dateType));
    }

    //刷新的监听
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The posted call closes the refresh header on a later message-loop turn, without waiting
        // for the presenter's response.
        mSmartRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSmartRefresh.finishRefresh(true);
            }
        });
        // Paging stays off until onRefreshFinished turns it on again according to isboo.
        myBillAdapter.setEnableLoadMore(false);
        // Integer.parseInt throws NumberFormatException for non-numeric text; here dateType is
        // only ever set to "1", "2" or "3".
        mPresenter.refresh(Integer.parseInt(dateType), Integer.parseInt(ActMyBill.dateType));
    }

    //弹出选择时间是dialog
    private void showSelectTimeDialog() {
        PickDialog selectTimeDialog = ShowAnimationDialogUtil.showDialog(this, R.layout.dialog_bill_select_time);
        View view = selectTimeDialog.getView();
        //当天按钮
        TextView currentDayTV = view.findViewById(R.id.currentDayTV);
        //本月按钮
        TextView currentMonthTV = view.findViewById(R.id.currentMonthTV);
        //三个月按钮
        TextView threeMonthTV = view.findViewById(R.id.threeMonthTV);
        //取消按钮
        TextView selectcCancelTV = view.findViewById(R.id.selectcCancelTV);

        //当天按钮
        currentDayTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickDialog("1", selectTimeDialog, getString(R.string.current_day));
            }
        });

        //本月按钮
        currentMonthTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickDialog("2", selectTimeDialog, getString(R.string.current_month));
            }
        });

        //三个月按钮
        threeMonthTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickDialog("3", selectTimeDialog, getString(R.string.three_month));
            }
        });

        //取消按钮
        selectcCancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTimeDialog.dismiss();
            }
        });
    }

    /**
     * dateType is set before loadData so the new refresh uses the chosen range, and indata runs
     * afterwards to show or hide the header for it; picking "3" shows the header and passes 3 to
     * the presenter.
     */
    private void clickDialog(String dateType, PickDialog selectTimeDialog, String text) {
        //选择1是当天 2是当月
        this.dateType = dateType;
        rightTV.setText(text);
        selectTimeDialog.dismiss();
        loadData();
        indata();
    }

    /**
     * An instance method; it opens ActBillDetail with the serial number under SERIAL_NUMBER_CODE.
     */
    public void start(Context context, String stringExtra) {
        Intent starter = new Intent(context, ActBillDetail.class);
        starter.putExtra(SERIAL_NUMBER_CODE, stringExtra);
        context.startActivity(starter);
    }

    /**
     * 打开账单详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Each adapter item is a grouped ShowToAdapterData; its bean is the record that is opened.
        String stringExtra = ((MyBillBean.ShowToAdapterData) adapter.getData().get(position)).getBean().getSerial_number();
        start(this, stringExtra);
    }
}
