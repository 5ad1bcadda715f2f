/*
 * Shows a list of coupons and notices inside a two-stage pull-to-refresh layout. The list is
 * fetched page by page from DisCoverPresenter and can be filtered locally by a search box.
 * refreshData resets page to 1, and loadData requests the current page. OnGetClockListSuccess
 * merges each response into dataOriginList (all rows loaded) and dataList (the rows the adapter
 * shows), and advances page only when rows arrive. The search and scan controls appear twice, once
 * in the list header and once in the empty view, and their text is kept in step. Scan results and
 * the amount screen come back through onActivityResult, which turns them into presenter calls;
 * those calls' callbacks then open payment, coupon or detail screens.
 */
package com.teldevo.kuaitao.module.discover.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.example.x5.BrowserActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.bean.ClockListBean;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.bean.ReceivablesOrderReturnBean;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.UnreadMessage;
import com.teldevo.kuaitao.bean.UserOrderInfoBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.bonus.activity.VRLinkActivity;
import com.teldevo.kuaitao.module.discover.activity.NoticeActivity;
import com.teldevo.kuaitao.module.discover.presenter.DisCoverPresenter;
import com.teldevo.kuaitao.module.discover.view.DisCoverView;
import com.teldevo.kuaitao.module.drawerleft.activity.ActPayOrder;
import com.teldevo.kuaitao.module.drawerleft.activity.ActScan;
import com.teldevo.kuaitao.module.drawerleft.activity.ActSetMoney;
import com.teldevo.kuaitao.module.moneyres.activity.CouponDestroyActivity;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetails;
import com.teldevo.kuaitao.myactivity.ContactsActivity;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.myview.FloorRefreshLayout;
import com.teldevo.kuaitao.utils.ScreenUtil;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.view.SlideRecyclerView;
import com.teldevo.kuaitao.widget.CusLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 首页-联我基金列表-优待券
 *
 */
public class DisCoverOnlyCouponStateFragment extends MvpStateFragment<DisCoverView, DisCoverPresenter> implements DisCoverView {
    /**
     * Log tag, used only by the scan-result handling in onActivityResult.
     */
    public final String TAG = DisCoverOnlyCouponStateFragment.class.getSimpleName();
    /**
     * Request code for the ActSetMoney screen; onActivityResult uses it to tell that result apart
     * from the scanner's IntentIntegrator.REQUEST_CODE.
     */
    private static final int REQUEST_CODE = 12000;
    /**
     * Guards the second pull stage so the browser opens only once per resume; it is set in
     * onPullToNextPage and cleared in onResume.
     */
    public boolean isLoadH5 = false;
    @BindView(R.id.recyclerView)
    SlideRecyclerView mRecyclerView;
    /**
     * The adapter is built over the dataList field itself, so every list change reaches the screen
     * by editing dataList and then calling notifyDataSetChanged.
     */
    DisCoverOnlyCouponNewDataAdapter mDisCoverOnlyCouponNewDataAdapter;
    @BindView(R.id.pull_refresh_layout)
    FloorRefreshLayout mFloorRefreshLayout;
    @BindView(R.id.tv_pull_hint)
    TextView tv_pull_hint;
    @BindView(R.id.iv_header_bg)
    ImageView iv_header_bg;
    @BindView(R.id.iv_header_center)
    ImageView iv_header_center;
    @BindView(R.id.llt_content)
    LinearLayout llt_content;
    /**
     * Placeholder shown over llt_content until the first list response or failure hides it.
     */
    private SkeletonScreen skeletonScreen;
    MyReceiver receiver;
    /**
     * Search box in the list header; it is mirrored by et_search_null in the empty view.
     */
    EditText et_search_data;
    EditText et_search_null;
    /**
     * Last list response, kept so the second pull stage can read its H5 link.
     */
    ClockListBean mClockListBean;
    /**
     * Every row loaded since the last page-1 response, including the synthetic notice row;
     * searchLocalData filters from this list.
     */
    List<ClockListBean.DataBean.ListdataBean> dataOriginList = new ArrayList<>();
    List<ClockListBean.DataBean.ListdataBean> keywordsData = new ArrayList<>();//关键字数据
    List<ClockListBean.DataBean.ListdataBean> dataList = new ArrayList<>();//显示列表数据
    /**
     * Set from the scanned code's prefix ("fkm" or "skm") and later forwarded to ActPayOrder or
     * ActSetMoney by the order-info callbacks.
     */
    private String orderType;
    private String mMid;
    /**
     * Next page to request; it starts at 1 and is advanced only after a response that adds rows.
     */
    private int page = 1;

    public static DisCoverOnlyCouponStateFragment newInstance() {
        return new DisCoverOnlyCouponStateFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        isLoadH5 = false;
        refreshData();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // The adapter and receiver are set up right after the layout, before onViewCreated binds
        // the skeleton over the same content.
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_discover);
        initBonusAdapter();
        initReceiver();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showDataView();
        // Replaces llt_content with a static placeholder layout (shimmer off) until
        // OnGetClockListSuccess or OnGetClockListFailure hides it.
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_discover_list)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
    }

    private void initReceiver() {
        // Registers on the host activity so that every data-change broadcast reloads page 1; the
        // unregister in onDestroy pairs with this call.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.lianwo.NOTIFY_DATA_CHANGE");
        receiver = new MyReceiver();
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initReceiver registered on the same activity.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * 红包适配器
     */
    private void initBonusAdapter() {
        // Wires the list adapter, load-more, row click and swipe-delete handlers, the refresh
        // callbacks, and the header and empty views that each carry a search box.
        mDisCoverOnlyCouponNewDataAdapter = new DisCoverOnlyCouponNewDataAdapter(mContext, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mDisCoverOnlyCouponNewDataAdapter);
        mDisCoverOnlyCouponNewDataAdapter.setEnableLoadMore(true);
        mDisCoverOnlyCouponNewDataAdapter.setLoadMoreView(new CusLoadMoreView());
        // Load-more reuses loadData with the current page, which OnGetClockListSuccess has already
        // advanced past the last loaded page.
        mDisCoverOnlyCouponNewDataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, mRecyclerView);
        mDisCoverOnlyCouponNewDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The notice row opens the notice screen; any other row asks the presenter for its
                // shop by the row's bonusFromuid, with "1" as the first argument.
                if (mDisCoverOnlyCouponNewDataAdapter.getData().get(position).isNotice()) {
                    startActivity(NoticeActivity.class);
                } else {
                    mPresenter.getCshop("1", mDisCoverOnlyCouponNewDataAdapter.getData().get(position).getBonusFromuid() + "");
                }
            }
        });
        mDisCoverOnlyCouponNewDataAdapter.setOnDelectCouponListener(new DisCoverOnlyCouponNewDataAdapter.OnDelectCouponListener() {
            @Override
            public void onDelect(ClockListBean.DataBean.ListdataBean bonusListBean) {
                // Swipe delete on the notice row clears all notices, and on any other row deletes
                // that one message by bonus code; both success callbacks close the menu and reload
                // page 1.
                if (bonusListBean.isNotice()) {
                    //清空全部公告信息
                    mPresenter.deletAllNotice();
                } else {
                    //删除一条信息
                    mPresenter.deletOneMessage(bonusListBean.getBonusCode());
                }
            }
        });
        mFloorRefreshLayout.setOnRefreshListener(new FloorRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh waits 800 ms before reloading page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 800);
            }

            @Override
            public void onPullToNextPage(View refreshView) {
                // Second pull stage; isLoadH5 makes repeated pulls open only one browser until the
                // next onResume.
                if (isLoadH5) {
                    return;
                }
                isLoadH5 = true;
                // Opens the H5 link from the last list response after 500 ms;
                // OnGetClockListSuccess enables this stage only when that link is non-empty.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BrowserActivity.launche(mContext, "正在加载", mClockListBean.getData().getH5link(), true, true);
                    }
                }, 500);
                // After 1200 ms, the layout is reset to the top only if its status text still
                // equals tip2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mFloorRefreshLayout.statusTextView != null
                                && mFloorRefreshLayout.statusTextView.getText().toString().equals(mFloorRefreshLayout.tip2)) {
                            mFloorRefreshLayout.toNextPageAfterResetToTop();
                        }
                    }
                }, 1200);
            }

            @Override
            public void onNormal() {

            }
        });
        // Header view holding the title, the scan button, the contacts link and the header search
        // box.
        View inflate = View.inflate(mContext, R.layout.pull_header_top_layout, null);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_title_hint = inflate.findViewById(R.id.tv_title_hint);
        LinearLayout llt_add = inflate.findViewById(R.id.llt_add);
        TextView tv_tongxunlu = inflate.findViewById(R.id.tv_tongxunlu);
        et_search_data = inflate.findViewById(R.id.et_search);
        initHeadClick(tv_title, tv_title_hint, llt_add, tv_tongxunlu, et_search_data);
        mDisCoverOnlyCouponNewDataAdapter.addHeaderView(inflate);
        // The empty view repeats the header's controls so that search and scan stay reachable when
        // the list has no rows; its search box is et_search_null.
        View view = View.inflate(mContext, R.layout.layout_empty_notice_home, null);
        TextView tv_title_empty = view.findViewById(R.id.tv_title);
        TextView tv_title_hint_empty = view.findViewById(R.id.tv_title_hint);
        LinearLayout llt_add_empty = view.findViewById(R.id.llt_add);
        TextView tv_tongxunlu_empty = view.findViewById(R.id.tv_tongxunlu);
        et_search_null = view.findViewById(R.id.et_search);
        initHeadClick(tv_title_empty, tv_title_hint_empty, llt_add_empty, tv_tongxunlu_empty, et_search_null);
        mDisCoverOnlyCouponNewDataAdapter.setEmptyView(view);

        // Copies non-empty header text into the empty-view box and moves the cursor to the end;
        // empty header text is not copied, so clearing only the header leaves the empty-view box
        // unchanged.
        et_search_data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (JudgeStringUtil.isHasData(s.toString())) {
                    et_search_null.setText(s.toString());
                    et_search_null.setSelection(et_search_null.getText().toString().length());
                }
            }
        });
        // This direction handles only clearing: when the empty-view box becomes empty, the header
        // box is cleared too. Each box also has its own search listener from initHeadClick, so
        // synced text runs searchLocalData again.
        et_search_null.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (JudgeStringUtil.isEmpty(s.toString())) {
                    et_search_data.setText("");
                    et_search_data.setSelection(et_search_data.getText().toString().length());
                }
            }
        });
    }

    /**
     * Makes both titles bold and wires the scan button, the contacts link and the search box; it
     * is called once for the header views and once for the empty-view copies.
     */
    public void initHeadClick(TextView tv_title_empty, TextView tv_title_hint_empty, LinearLayout llt_add_empty, TextView tv_tongxunlu_empty, EditText et_search) {
        tv_title_empty.getPaint().setFakeBoldText(true);
        tv_title_hint_empty.getPaint().setFakeBoldText(true);
        llt_add_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // The scan is started for this fragment, so the result arrives in this fragment's
                // onActivityResult under IntentIntegrator.REQUEST_CODE; ActScan is the capture
                // screen, limited to QR formats, with beep on and orientation locked.
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(DisCoverOnlyCouponStateFragment.this);
                integrator.setCaptureActivity(ActScan.class);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                integrator.setBeepEnabled(true);
                integrator.setOrientationLocked(true);
                integrator.setPrompt("");
                integrator.initiateScan();
            }
        });
        tv_tongxunlu_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                ContactsActivity.start(mContext);
            }
        });
        // Every edit in either search box filters the loaded rows immediately.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchLocalData(s.toString());
            }
        });
    }

    /**
     * Filters dataOriginList into dataList by a case-sensitive substring match on name or useTime.
     * For example, rows named "Tea" and "Coffee" with keyword "ea" leave only "Tea". The notice
     * row has an empty name and its alert text as useTime, so it matches only on the alert.
     */
    public void searchLocalData(String keywords) {
        if (JudgeStringUtil.isEmpty(keywords)) {
            keywords = "";
        }
        keywordsData.clear();
        // A null or empty keyword skips filtering: it restores every loaded row, or reloads page 1
        // when nothing has been loaded yet.
        if (keywords.length() > 0) {
            for (int i = 0; i < dataOriginList.size(); i++) {
                ClockListBean.DataBean.ListdataBean userBean = dataOriginList.get(i);
                if (StringUtils.isEmptyValue(userBean.getName()).contains(keywords)
                        || StringUtils.isEmptyValue(userBean.getUseTime()).contains(keywords)) {
                    keywordsData.add(userBean);
                }
            }
            // dataList is cleared even when nothing matches, so a keyword with no hits leaves the
            // list empty.
            dataList.clear();
            if (JudgeArrayUtil.isHasData(keywordsData)) {
                dataList.addAll(keywordsData);
            }
            mDisCoverOnlyCouponNewDataAdapter.notifyDataSetChanged();
        } else {
            if (JudgeArrayUtil.isHasData(dataOriginList)) {
                dataList.clear();
                dataList.addAll(dataOriginList);
                mDisCoverOnlyCouponNewDataAdapter.notifyDataSetChanged();
            } else {
                // There is nothing loaded to restore, so a page-1 reload is requested instead.
                refreshData();
            }
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Load-more is turned off while page 1 is fetched, and OnGetClockListSuccess turns it back
        // on.
        mDisCoverOnlyCouponNewDataAdapter.setEnableLoadMore(false);
        page = 1;
        mPresenter.getClockList(page);
        // Timeout: after 8 s, if the header still shows tip_loading, the refresh spinner is
        // stopped even though no response has come.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFloorRefreshLayout.statusTextView != null
                        && mFloorRefreshLayout.statusTextView.getText().toString().equals(mFloorRefreshLayout.tip_loading)) {
                    mFloorRefreshLayout.setRefreshing(false);
                }
            }
        }, 8000);
    }

    public void loadData() {
        // Pull-to-refresh is disabled during a load-more request; both list callbacks enable it
        // again.
        mFloorRefreshLayout.setEnabled(false);
        mPresenter.getClockList(page);
    }

    @Override
    protected DisCoverPresenter createPresenter() {
        return new DisCoverPresenter();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void onGetUserOrderInfoSuccess(UserOrderInfoBean userOrderInfoBean) {
        // Returns early once the fragment has no activity, because the pay screen is started from
        // it; orderType comes from the scanned prefix.
        if (getActivity() == null) {
            return;
        }
        ActPayOrder.start(getActivity(), userOrderInfoBean.getData().getAvatar(), userOrderInfoBean.getData().getMername(), userOrderInfoBean.getData().getMoney(), userOrderInfoBean.getData().getMid(),
                orderType);
    }

    @Override
    public void onGetUserOrderInfoFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onSetUserOrderInfoSuccess(UserOrderInfoBean userOrderInfoBean) {
        // Stores the merchant id and opens ActSetMoney for a result under REQUEST_CODE; the money,
        // remark and mid it returns become a receivablesOrder call in onActivityResult.
        mMid = userOrderInfoBean.data.getMid();
        Intent intent = new Intent(getActivity(), ActSetMoney.class);
        Bundle bundle = new Bundle();
        bundle.putString("mid", mMid);
        bundle.putString("avatar", userOrderInfoBean.getData().getAvatar());
        bundle.putString("mername", userOrderInfoBean.getData().getMername());
        bundle.putString("orderType", orderType);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onSetUserOrderInfoFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onReceivablesOrderSuccess(ReceivablesOrderReturnBean receivablesOrderReturnBean) {
        // A successful receivables order only shows a one-button dialog; no screen is opened.
        showDialogOneButton("敬请期待");
    }

    @Override
    public void onReceivablesOrderFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onCouponSignSuccess(CouponSignReturnBean couponSignReturnBean) {
        if (getActivity() == null) {
            return;
        }
        // Opens the coupon screen with the whole sign response; this is reached through the hexiao
        // scan branches.
        CouponDestroyActivity.start(getActivity(), couponSignReturnBean);
    }

    @Override
    public void onCouponSignFailure(int status, String msg) {

        showDialogOneButton(msg);
    }

    @Override
    public void onCouponInfoSuccess(SourceOfWealthDetailsBean sourceOfWealthDetailsBean) {
        if (getActivity() == null) {
            return;
        }
        // Opens the details screen with the response and its image taken from the same response.
        ActSourceOfWealthDetails.start(getActivity(), sourceOfWealthDetailsBean, sourceOfWealthDetailsBean.getData().getImg());
    }

    @Override
    public void onCouponInfoFailure(int status, String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void OnGetClockListSuccess(ClockListBean mClockListBean) {
        // Handles both page-1 and load-more responses, which are told apart by page. The UI is
        // reset first so pull and load-more work again whatever the data holds.
        skeletonScreen.hide();
        mFloorRefreshLayout.setEnabled(true);
        mFloorRefreshLayout.setRefreshing(false);
        mDisCoverOnlyCouponNewDataAdapter.setEnableLoadMore(true);
        mDisCoverOnlyCouponNewDataAdapter.loadMoreComplete();
        this.mClockListBean = mClockListBean;
        // Fewer than 10 rows, or none, is taken as the last page and turns load-more off; with
        // exactly 10 rows it stays on, and the next request may come back empty.
        if (this.mClockListBean == null || this.mClockListBean.getData() == null || JudgeArrayUtil.isEmpty(this.mClockListBean.getData().getListdata()) || this.mClockListBean.getData().getListdata().size() < 10) {
            mDisCoverOnlyCouponNewDataAdapter.setEnableLoadMore(false);
        }
        // Pixel paddings from 10 dp and 30 dp; the 30 dp value is used as bottom padding only when
        // the header images are shown.
        int dipToPx20 = ScreenUtil.dipToPx(mContext, 10);
        int dipToPx60 = ScreenUtil.dipToPx(mContext, 30);
        // A non-empty H5 link turns on the second pull stage and shows its background and center
        // images; without a link the images are hidden and a pull only refreshes.
        if (mClockListBean != null && mClockListBean.getData() != null && JudgeStringUtil.isHasData(mClockListBean.getData().getH5link())) {
            tv_pull_hint.setPadding(0, dipToPx20, 0, dipToPx60);
            iv_header_bg.setVisibility(View.VISIBLE);
            iv_header_center.setVisibility(View.VISIBLE);
            MyFunc.displayImage(mClockListBean.getData().getDismantling(), iv_header_bg, R.drawable.default_loading_rectangle_img_1100, R.drawable.default_null_rectangle_img_1100);
            MyFunc.displayImage(mClockListBean.getData().getWord(), iv_header_center, R.drawable.default_loading_rectangle_img, R.drawable.default_null_rectangle_img);
            mFloorRefreshLayout.setPullTip("继续下拉有惊喜");
            mFloorRefreshLayout.setDoubleLoosenEnable(true);
        } else {
            tv_pull_hint.setPadding(0, dipToPx20, 0, dipToPx20);
            iv_header_bg.setVisibility(View.GONE);
            iv_header_center.setVisibility(View.GONE);
            mFloorRefreshLayout.setPullTip("释放立即刷新");
            mFloorRefreshLayout.setDoubleLoosenEnable(false);
        }
        // This local list shadows the dataList field: the rows of this response are collected here
        // first, then appended to both the shown list and the original list.
        List<ClockListBean.DataBean.ListdataBean> dataList = new ArrayList<>();
        if (mClockListBean != null) {
            // Page 1 replaces everything loaded before; later pages append.
            if (page == 1) {
                this.dataList.clear();
                dataOriginList.clear();
            }
            // A notice with alert text becomes a synthetic first row, on page 1 only, with its
            // alert as useTime and its creation time as useDate.
            if (page == 1 && mClockListBean.getData() != null && mClockListBean.getData().getNotice() != null && JudgeStringUtil.isHasData(mClockListBean.getData().getNotice().getAlert())) {
                ClockListBean.DataBean.ListdataBean userBean = new ClockListBean.DataBean.ListdataBean();
                userBean.setBusinessAvatar("");
                userBean.setName("");
                userBean.setNotice(true);
                userBean.setUseDate(mClockListBean.getData().getNotice().getCreateTime());
                userBean.setUseTime(mClockListBean.getData().getNotice().getAlert());
                dataList.add(userBean);
            }
            if (mClockListBean.getData() != null && mClockListBean.getData().getListdata() != null) {
                for (int i = 0; i < mClockListBean.getData().getListdata().size(); i++) {
                    // Server rows are flagged as non-notice so the click and delete handlers treat
                    // them as regular rows.
                    mClockListBean.getData().getListdata().get(i).setNotice(false);
                    dataList.add(mClockListBean.getData().getListdata().get(i));
                }
            }
            if (JudgeArrayUtil.isHasData(dataList)) {
                this.dataList.addAll(dataList);
                dataOriginList.addAll(dataList);
                // page advances only when rows were added, so an empty response leaves the same
                // page to request next time.
                page++;

                // If either search box holds text, the new rows are filtered at once and the other
                // box is synced to it; the header box wins when both have text.
                if (et_search_data != null && JudgeStringUtil.isHasData(et_search_data)) {
                    et_search_null.setText(et_search_data.getText().toString());
                    searchLocalData(et_search_data.getText().toString());
                } else if (et_search_null != null && JudgeStringUtil.isHasData(et_search_null)) {
                    et_search_data.setText(et_search_null.getText().toString());
                    searchLocalData(et_search_null.getText().toString());
                }
            } else {
                // An empty response after at least one loaded page means the end of the list; on
                // page 1 no toast is shown.
                if (page >= 2) {
                    showToast("没有更多数据了");
                }
            }
        }
        if (mDisCoverOnlyCouponNewDataAdapter != null) {
            mDisCoverOnlyCouponNewDataAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnGetClockListFailure(String msg) {
        // Hides the skeleton, re-enables pull-to-refresh and marks load-more as failed; the error
        // toast appears only when page is 2 or more, so a failed first load shows no message.
        skeletonScreen.hide();
        mFloorRefreshLayout.setEnabled(true);
        mFloorRefreshLayout.setRefreshing(false);
        mDisCoverOnlyCouponNewDataAdapter.loadMoreComplete();
        mDisCoverOnlyCouponNewDataAdapter.loadMoreFail();
        mDisCoverOnlyCouponNewDataAdapter.notifyDataSetChanged();
        if (page >= 2) {
            showToast(msg);
        }
    }

    @Override
    public void OnDeleteAllNoticeSuccess(BaseResp baseResp) {
        // Closes the open swipe menu before reloading page 1; the same steps follow a
        // single-message delete.
        mRecyclerView.closeMenu();
        refreshData();
    }

    @Override
    public void OnDeleteAllNoticeFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void OnDeleteOneMessageSuccess(BaseResp baseResp) {
        mRecyclerView.closeMenu();
        refreshData();
    }

    @Override
    public void OnDeleteOneMessageFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onRefreshFinished(List<UnreadMessage.DataBean> beans, int versionCode, boolean isFlagForce) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Handles two sources: the scanner under IntentIntegrator.REQUEST_CODE and ActSetMoney
        // under REQUEST_CODE.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            //处理扫描结果
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (result != null) {
                if (result.getContents() != null) {
                    String mRes_temp = result.getContents();
                    // Each substring index equals the length of the matched prefix, so only the
                    // payload after it goes to the presenter; for example, the 15-character fkm
                    // prefix followed by "abc" yields "abc". The fkm and skm branches also record
                    // orderType for the later callbacks.
                    if (mRes_temp.startsWith("lianwopay://fkm")) {
                        orderType = "fkm";
                        String mRes = mRes_temp.substring(15);
                        mPresenter.destoryLianwoQrcode(mRes);
                    } else if (mRes_temp.startsWith("lianwopay://skm")) {
                        orderType = "skm";
                        String mRes = mRes_temp.substring(15);
                        mPresenter.createLianwoQrcode(mRes);
                    } else if (mRes_temp.contains("lianwoUser://bonus")) {
                        String mRes = mRes_temp.substring(mRes_temp.indexOf("lianwoUser://bonus") + 18);
                        Bundle bundle = new Bundle();
                        bundle.putString("scanResult", mRes);
                        startActivity(VRLinkActivity.class, bundle);
                    } else if (mRes_temp.startsWith("lianwoUser://hexiao")) {
                        Log.d(TAG, "onActivityResult: ================================================" + mRes_temp);
                        String mRes = mRes_temp.substring(19);
                        Log.d(TAG, "onActivityResult: ================================================" + mRes);
                        mPresenter.couponSign(mRes);
                    } else if (mRes_temp.startsWith("http")) {
                        BrowserActivity.launche(mContext, "正在加载", mRes_temp);
                    }
                } else if (intent != null) {
                    // When the scanner returned no contents, a code passed under
                    // intent_extra_key_qr_scan is read instead; this path handles the bonus,
                    // hexiao and http forms but not the fkm and skm payment prefixes.
                    String mRes_temp = intent.getStringExtra("intent_extra_key_qr_scan");
                    if (mRes_temp == null || mRes_temp.equals("")) {
                        return;
                    }
                    if (mRes_temp.contains("lianwoUser://bonus")) {
                        String mRes = mRes_temp.substring(mRes_temp.indexOf("lianwoUser://bonus") + 18);
                        Bundle bundle = new Bundle();
                        bundle.putString("scanResult", mRes);
                        startActivity(VRLinkActivity.class, bundle);
                    } else if (mRes_temp.startsWith("lianwoUser://hexiao")) {
                        Log.d(TAG, "onActivityResult: ================================================" + mRes_temp);
                        String mRes = mRes_temp.substring(19);
                        Log.d(TAG, "onActivityResult: ================================================" + mRes);
                        mPresenter.couponSign(mRes);
                    } else if (mRes_temp.startsWith("http")) {
                        BrowserActivity.launche(mContext, "正在加载", mRes_temp);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE) {
            // Result from ActSetMoney: any returned intent becomes a receivables order built from
            // its money, remark and mid extras.
            if (intent != null) {
                String money = intent.getStringExtra("money");
                String remark = intent.getStringExtra("remark");
                String mid = intent.getStringExtra("mid");
                mPresenter.receivablesOrder(mid, money, remark);
            }
        }
    }

    /**
     * Reloads page 1 whenever the data-change action registered in initReceiver arrives.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.net.lianwo.NOTIFY_DATA_CHANGE")) {
                refreshData();
            }
        }
    }
}
