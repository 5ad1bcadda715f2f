/*
 * Runs the home search panel as a bottom sheet that expands or collapses when the user taps the
 * search box or double-taps the top handle. On every resume the presenter reloads the top
 * hot-search list and the bottom icon grid, and the keyboard search action passes the typed text
 * to the presenter. A QR scan started from the scan icon returns to onActivityResult, which routes
 * the code by its prefix to payment, red-envelope, coupon or browser screens. orderType is shared
 * state: a pay-code scan sets it, and the order-info callbacks later pass it to the next screen.
 */
package com.teldevo.kuaitao.module.mainsearch.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.x5.BrowserActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.bean.MainHotSearch;
import com.teldevo.kuaitao.bean.ReceivablesOrderReturnBean;
import com.teldevo.kuaitao.bean.UserOrderInfoBean;
import com.teldevo.kuaitao.bean.resp.BottomHotSearchInfo;
import com.teldevo.kuaitao.module.bonus.activity.ActHotBonus;
import com.teldevo.kuaitao.module.bonus.activity.VRLinkActivity;
import com.teldevo.kuaitao.module.drawerleft.activity.ActPayOrder;
import com.teldevo.kuaitao.module.drawerleft.activity.ActScan;
import com.teldevo.kuaitao.module.drawerleft.activity.ActSetMoney;
import com.teldevo.kuaitao.module.mainsearch.acitivty.SearchActivity;
import com.teldevo.kuaitao.module.mainsearch.adapter.SearchAdapter;
import com.teldevo.kuaitao.module.mainsearch.presenter.MainSearchPresenter;
import com.teldevo.kuaitao.module.mainsearch.view.MainSearchView;
import com.teldevo.kuaitao.module.moneyres.activity.CouponDestroyActivity;
import com.teldevo.kuaitao.module.personcenter.activity.ActPersonCenter;
import com.teldevo.kuaitao.myactivity.zhoubianshangjia.ActZhouBianShangJiaActivity;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.widget.MBottomSheetBehavior;
import com.teldevo.kuaitao.widget.recycleview.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SearchStateFragment extends MvpStateFragment<MainSearchView, MainSearchPresenter> implements MainSearchView, BaseQuickAdapter.OnItemClickListener {
    public final String TAG = SearchStateFragment.class.getSimpleName();
    @BindView(R.id.llv_bottom_null)
    LinearLayout llv_bottom_null;
    @BindView(R.id.v_to_top)
    ImageView v_to_top;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rlt_content_bottom_sheet)
    RelativeLayout rlt_content_bottom_sheet;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.llt_bottom_hot_search)
    LinearLayout llt_bottom_hot_search;
    @BindView(R.id.llt_content)
    LinearLayout llt_content;
    @BindView(R.id.llt_to_top)
    LinearLayout llt_to_top;
    @BindView(R.id.content_bottom_sheet)
    RelativeLayout content_bottom_sheet;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_search_hot)
    TextView mTvSearchHot;
    @BindView(R.id.content_bottomsheetscanning)
    ImageView contentBottomsheetscanning;
    @BindView(R.id.tv_zhoubian_shangjia)
    TextView tv_zhoubian_shangjia;
    /**
     * Assigned in initView from rlt_content_bottom_sheet; the click listeners read it when a tap
     * arrives, so initView must finish before any tap.
     */
    MBottomSheetBehavior bottomSheetBehavior;
    /**
     * Time of the first tap on the top handle; 0 means no tap is pending, so the next tap only
     * records its time.
     */
    private long mExitTime = 0;
    SearchAdapter searchAdapter;
    /**
     * Holds "fkm" or "skm" from the last pay-code scan; stays null until such a scan and is passed
     * as-is to ActSetMoney or ActPayOrder.
     */
    private String orderType;

    public static SearchStateFragment newInstance() {
        return new SearchStateFragment();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_search);
        showDataView();
        initFinanaceAdapter();
        initView();
        mTvSearch.getPaint().setFakeBoldText(true);
        // Reserves three fifths of the screen height using integer math that divides first: a
        // height of 1921 gives 1921 / 5 = 384, times 3 = 1152.
        llv_bottom_null.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppUtil.getScreenHeight() / 5 * 3));

    }

    private void initView() {
        tv_zhoubian_shangjia.getPaint().setFakeBoldText(true);
        tv_zhoubian_shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                startActivity(ActZhouBianShangJiaActivity.class);
            }
        });

        llt_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the sheet only on two taps within 2000 ms. A tap at 10000 ms with none
                // pending just records 10000; a second tap at 11500 ms gives a gap of 1500, so the
                // sheet toggles.
                if (System.currentTimeMillis() - mExitTime < 2000) {
                    Log.e("v_to_top", "" + (System.currentTimeMillis() - mExitTime));
                    // Clearing the time makes a third quick tap count as a new first tap instead
                    // of toggling again.
                    mExitTime = 0;
                    // 3: expanded, 4: collapsed
                    if (bottomSheetBehavior.getState() == 3) {
                        if (llv_bottom_null.getVisibility() == View.VISIBLE) {
                            // This path only hides the spacer when collapsing; it never shows it
                            // again, unlike the search box's click handler.
                            llv_bottom_null.setVisibility(View.GONE);
                        }
                        bottomSheetBehavior.setState(4);
                    } else {
                        bottomSheetBehavior.setState(3);
                    }
                } else {
                    mExitTime = System.currentTimeMillis();
                }
                Log.e("v_to_top", "" + mExitTime);
            }
        });

        bottomSheetBehavior = MBottomSheetBehavior.from(rlt_content_bottom_sheet);
        bottomSheetBehavior.setBottomSheetCallback(new MBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // 状态回调
                switch (newState) {
                    case 3:
                        Log.d(TAG, "onStateChanged：STATE_EXPANDED，" + newState);

                        break;
                    case 4:
                        Log.d(TAG, "onStateChanged：STATE_COLLAPSED，" + newState);
                        break;
                    case 5:
                        Log.d(TAG, "onStateChanged：STATE_HIDDEN，" + newState);
                        break;
                    case 6:
                    case 7:
                        // States 6 and 7 get no log and only dismiss the keyboard.
                        hideInput();
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // 状态移动偏移量回调，0-1
                Log.e("slideOffset", "" + slideOffset);
                // Lets the search box take focus only once the sheet is fully up (offset 1); at
                // offset 0 it loses focus, the arrow icon flips back, and the keyboard is closed.
                if (slideOffset >= 1.0) {
                    //slideOffset=1 划上去
                    et_search.setFocusable(true);
                    et_search.setFocusableInTouchMode(true);
                    v_to_top.setImageResource(R.drawable.to_bottom_icon);

                } else if (slideOffset <= 0.0) {
                    //slideOffset=0  放在底部
                    et_search.setFocusable(false);
                    et_search.setFocusableInTouchMode(false);
                    v_to_top.setImageResource(R.drawable.to_top_icon);
                    hideInput();
                }
            }
        });


        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 3: expanded, 4: collapsed
                if (bottomSheetBehavior.getState() == 3) {
                    // The spacer is shown while expanding and hidden while collapsing, so the
                    // sheet's content height follows its state.
                    llv_bottom_null.setVisibility(View.GONE);
                    bottomSheetBehavior.setState(4);
                } else {
                    llv_bottom_null.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setState(3);
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search and consumes the event; returning
                // false leaves every other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String msg = et_search.getText().toString();
                    dealSearching(msg);
                    return true;
                }

                return false;
            }
        });


        contentBottomsheetscanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built for this fragment so the scan result comes back to this fragment's
                // onActivityResult under IntentIntegrator.REQUEST_CODE instead of going to the
                // activity.
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(SearchStateFragment.this);
                // 设置自定义扫描activity
                integrator.setCaptureActivity(ActScan.class);
                // 设置扫码格式
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                // 设置拍照的声音
                integrator.setBeepEnabled(true);
                // 锁定屏幕方向
                integrator.setOrientationLocked(true);
                // 设置提示语
                integrator.setPrompt("");
                // Opens ActScan limited to QR formats, with a beep and the orientation locked.
                integrator.initiateScan();
            }
        });
    }


    /**
     * 按关键字搜索
     *
     * @param scanResult
     */
    private void dealSearching(String scanResult) {
        // The keyword goes to the presenter; SearchActivity is opened later from
        // bottomGetSearchDataSuccess, not from here.
        mPresenter.getBonusData(scanResult);
    }

    // 隐藏输入法
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        // The decor view can be absent before the window has one, so the keyboard is hidden only
        // when a window token is available.
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void initFinanaceAdapter() {
        // The box starts non-focusable so a tap reaches its click listener, which toggles the
        // sheet, instead of raising the keyboard; onSlide enables focus once the sheet is fully
        // expanded.
        et_search.setFocusable(false);
        et_search.setFocusableInTouchMode(false);

        searchAdapter = new SearchAdapter(new ArrayList<MainHotSearch.Listbean>());

        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Both lists are requested on every resume; the success callbacks skip redrawing when the
        // item count is unchanged.
        mPresenter.getHotSearch();
        mPresenter.getBottomHotSearch();
    }


    /**
     * 初始化热搜面板
     */
    private void initBottomHotSearch(List<BottomHotSearchInfo.ListBean> data) {
        // The view may already be unbound, and an empty list leaves the current grid as it is.
        if (llt_bottom_hot_search == null || JudgeArrayUtil.isEmpty(data)) {
            return;
        }

        //数据条数未变时不重复添加
        if (llt_bottom_hot_search.getChildCount() == data.size()) {
            return;
        }
        llt_bottom_hot_search.removeAllViews();
        //2,设置每一个布局
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int lowestPadding = (int) getResources().getDimension(R.dimen.dp_40);
        int contentPadding = (int) getResources().getDimension(R.dimen.dp_16);
        int Padding = (int) getResources().getDimension(R.dimen.dp_10);

        // Every branch ends at 4, whether there are 2 entries or 10, so the grid always lays out
        // as four columns.
        int size = 4;
        if (data.size() >= size) {
            size = 4;
        } else
            size = data.size();

        if (size < 4) {
            size = 4;//小于4个分类，也按照4个占位
        }
        //每个item总宽度
        int allitemWidth = (dm.widthPixels - contentPadding * 2) / size;

        //图标宽高
        int itemWidth = (dm.widthPixels - (lowestPadding * 2 + lowestPadding * 3)) / 4;

        for (final BottomHotSearchInfo.ListBean listBean : data) {
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            //1,设置宽高
            LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(
                    allitemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(contentParam);

            ImageView iv = new ImageView(getActivity());
            LinearLayout.LayoutParams ivParam = new LinearLayout.LayoutParams(
                    itemWidth, itemWidth);
            iv.setLayoutParams(ivParam);

            //3,加载对应图片
            MyFunc.displayImage(listBean.getIcon(), iv, R.drawable.default_loading_square_img, R.drawable.default_null_square_img);

            TextView tvMoudle = new TextView(getActivity());
            tvMoudle.setSingleLine(true);//只显示一行
            // The dimension resource is already in pixels, so the size is set in px units to avoid
            // scaling it a second time.
            tvMoudle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_12));
            tvMoudle.setText(listBean.getKeyword());
            tvMoudle.setTextColor(getResources().getColor(R.color.content_black));
            tvMoudle.setPadding(0, Padding, 0, 0);
            LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvMoudle.setLayoutParams(tvParam);
            tvMoudle.setGravity(Gravity.CENTER);

            linearLayout.addView(iv);
            linearLayout.addView(tvMoudle);

            // Tag format is "status:website-keyword"; the click handler reads the status before the
            // first ":" and takes the website and keyword from the entry itself.
            linearLayout.setTag(listBean.getStatus() + ":" + listBean.getWebsite() + "-" + listBean.getKeyword());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = v.getTag().toString();
                    // Reads the status before the first ":" of the tag; the website and keyword
                    // come from the captured listBean, not from the tag.
                    String flag = tag.substring(0, tag.indexOf(":"));
                    String result = listBean.getWebsite();
                    String typeTitle = listBean.getKeyword();
                    // Status "0" opens the website in the in-app browser; any other status opens
                    // ActHotBonus, with the website as bonus_type and the keyword as its title.
                    if (flag.equals("0")) {
                        BrowserActivity.launche(getActivity(), "正在加载", result);
                    } else {
                        Intent intent = new Intent(getActivity(), ActHotBonus.class);
                        intent.putExtra("bonus_type", result);
                        intent.putExtra("bonus_typeTitle", typeTitle);
                        startActivity(intent);
                    }
                }
            });
            llt_bottom_hot_search.addView(linearLayout);
        }

    }

    @Override
    protected MainSearchPresenter createPresenter() {
        return new MainSearchPresenter();
    }


    @Override
    public void showLoading(String message) {
        showLoadDialog();
    }


    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void mainHotSearchSuccess(MainHotSearch mainSearch) {
        // A null response, missing data or an empty list keeps whatever the adapter already shows.
        if (mainSearch == null || mainSearch.getData() == null || JudgeArrayUtil.isEmpty(mainSearch.getData().getList())) {
            return;
        }
        //数据条数未变时不刷新
        if (JudgeArrayUtil.isHasData(searchAdapter.getData()) && searchAdapter.getData().size() == mainSearch.getData().getList().size()) {
            return;
        }
        searchAdapter.setNewData(mainSearch.getData().getList());
    }

    @Override
    public void mainHotSearchFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void bottomHotSearchSuccess(BottomHotSearchInfo searchInfo) {
        // Only a null list is filtered here; an empty list is dropped inside initBottomHotSearch.
        List<BottomHotSearchInfo.ListBean> list = searchInfo.getData().getList();
        if (list != null) {
            initBottomHotSearch(list);
        }
    }

    @Override
    public void bottomHotSearchFailure(String msg) {

    }

    @Override
    public void bottomGetSearchDataSuccess(final IndexBonusDataListBean searchInfo) {
        // The returned data is not used; SearchActivity receives whatever text is in the search
        // box at the moment this runs.
        SearchActivity.start(getActivity(), et_search.getText().toString());
    }

    @Override
    public void bottomGetSearchDataFailure(String msg) {
        showDialogOneButton(msg);
    }


    @Override
    public void onSetUserOrderInfoSuccess(UserOrderInfoBean bean) {
        // Passes the scanned merchant to the amount-entry screen; its result comes back under
        // request code 12000.
        String merid = bean.data.getMid();
        Intent intent = new Intent(getActivity(), ActSetMoney.class);
        Bundle bundle = new Bundle();
        bundle.putString("mid", merid);
        bundle.putString("avatar", bean.getData().getAvatar());
        bundle.putString("mername", bean.getData().getMername());
        // Carries the type set by the last pay-code scan, which is null if no "fkm" or "skm" code
        // was scanned.
        bundle.putString("orderType", orderType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 12000);
    }

    @Override
    public void onSetUserOrderInfoFailure(String msg) {
        showDialogOneButton(msg);
    }

    /**
     * 获取商户信息成功
     *
     * @param bean
     */
    @Override
    public void onGetUserOrderInfoSuccess(UserOrderInfoBean bean) {
        // The callback can arrive after the fragment has left its activity, so with no activity
        // there it does nothing.
        if (getActivity() == null) return;
        ActPayOrder.start(getActivity(), bean.getData().getAvatar(), bean.getData().getMername(), bean.getData().getMoney(), bean.getData().getMid(), orderType);
    }

    /**
     * 获取商户信息失败
     *
     * @param msg
     */
    @Override
    public void onGetUserOrderInfoFailure(String msg) {
        showDialogOneButton(msg);
    }

    /**
     * 二维码核销成功之后
     *
     * @param bean
     */
    @Override
    public void onCouponSignSuccess(CouponSignReturnBean bean) {
        if (getActivity() == null) return;
        CouponDestroyActivity.start(getActivity(), bean);
    }


    @Override
    public void onCouponSignFailure(int status, String info) {
        showDialogOneButton(info);
    }


    @Override
    public void onReceivablesOrderSuccess(ReceivablesOrderReturnBean bean) {
        // The receivables order result is not shown; the user gets a fixed message in a one-button
        // dialog.
        showDialogOneButton("敬请期待");
    }

    @Override
    public void onReceivablesOrderFailure(String info) {
        showDialogOneButton(info);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() == null) return;
        // The position indexes the adapter's current list, and the clicked entry's user id opens
        // that user's personal center.
        String user_id = ((MainHotSearch.Listbean) adapter.getData().get(position)).getUser_id();
        ActPersonCenter.start(getActivity(), user_id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the scanner's request code and the 12000 amount-entry result are handled; any other
        // code is ignored.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                // 处理扫描结果
                if (scanResult.getContents() != null) {
                    String scan = scanResult.getContents();
                    if (scan.startsWith("lianwopay://fkm")) {
                        orderType = "fkm";
                        String merid = scan.substring(15);
                        mPresenter.destoryLianwoQrcode(merid);
                    } else if (scan.startsWith("lianwopay://skm")) {
                        orderType = "skm";
                        String mid = scan.substring(15);
                        mPresenter.createLianwoQrcode(mid);
                    } else if (scan.contains("lianwoUser://bonus")) { //红包扫码
                        String user_id = scan.substring(scan.indexOf("lianwoUser://bonus") + 18);
                        Bundle bun = new Bundle();
                        bun.putString("scanResult", user_id);
                        startActivity(VRLinkActivity.class, bun);
                    } else if (scan.startsWith("lianwoUser://hexiao")) {
                        Log.d(TAG, "onActivityResult: ================================================" + scan);
                        // Drops the 19-character prefix (13 plus 6) and sends the rest to the
                        // presenter as the coupon code.
                        scan = scan.substring(19);
                        Log.d(TAG, "onActivityResult: ================================================" + scan);
                        mPresenter.couponSign(scan);
                    } else if (scan.startsWith("http")) {
                        BrowserActivity.launche(mContext, "正在加载", scan);
                    }

                } else if (data != null) {
                    // With no contents from the scanner, the code is read from the
                    // "intent_extra_key_qr_scan" extra instead. This path skips the pay-code
                    // prefixes and handles only envelope, coupon and link codes.
                    String scan = data.getStringExtra("intent_extra_key_qr_scan");
                    if (scan == null || scan.equals("")) {
                        return;
                    }
                    //处理自定义的二维码扫描结果  红包处理
                    if (scan.contains("lianwoUser://bonus")) {
                        String user_id = scan.substring(scan.indexOf("lianwoUser://bonus") + 18);
                        Bundle bun = new Bundle();
                        bun.putString("scanResult", user_id);
                        startActivity(VRLinkActivity.class, bun);
                    } else if (scan.startsWith("lianwoUser://hexiao")) {
                        Log.d(TAG, "onActivityResult: ================================================" + scan);
                        scan = scan.substring(19);
                        Log.d(TAG, "onActivityResult: ================================================" + scan);
                        mPresenter.couponSign(scan);
                    } else if (scan.startsWith("http")) {
                        BrowserActivity.launche(mContext, "正在加载", scan);
                    }
                }
            }

        } else if (requestCode == 12000) {
            // The amount screen returns money, remark and merchant id, and all three go into the
            // receivables order.
            if (data != null) {
                String money = data.getStringExtra("money");
                String remark = data.getStringExtra("remark");
                String mid = data.getStringExtra("mid");
                mPresenter.receivablesOrder(mid, money, remark);
            }
        }
    }
}
