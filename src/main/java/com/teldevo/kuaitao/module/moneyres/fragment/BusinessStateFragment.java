/*
 * Shows a pull-to-refresh list of finance entries fetched page by page through
 * MyFinancesPresenter, sorted by distance ("0") or by publish time ("4"). Loaded rows are kept
 * twice: dataOriginList holds everything fetched, while dataList backs the adapter and holds
 * either all rows or the ones matching the search box. Page 1 is reloaded on resume, on a sort tab
 * click, on a pull-down, on a push broadcast and on a status "101" EventBus event; a pull-up asks
 * for the next page. A swipe delete remembers the row in item, sends deNotice, and removes that
 * same row once the success callback arrives. The search box width is animated through
 * ViewWrapper, widening on focus and shrinking back on blur.
 */
package com.teldevo.kuaitao.module.moneyres.fragment;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpStateFragment;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.moneyres.activity.ActDetailsSource;
import com.teldevo.kuaitao.module.moneyres.activity.FinancialDetailsActivity;
import com.teldevo.kuaitao.module.moneyres.adapter.BusinessAdapter;
import com.teldevo.kuaitao.module.moneyres.entity.MyFinanceBean;
import com.teldevo.kuaitao.module.moneyres.presenter.MyFinancesPresenter;
import com.teldevo.kuaitao.module.moneyres.view.MyFinanceView;
import com.teldevo.kuaitao.mybean.RecPushParamBean;
import com.teldevo.kuaitao.myutil.BroadcastConstant;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.socket.FinancialDetailsEventBean;
import com.teldevo.kuaitao.socket.RefreshBusinessFragmentReturnBean;
import com.teldevo.kuaitao.utils.DeviceUtil;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.view.SlideRecyclerView;
import com.teldevo.kuaitao.widget.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class BusinessStateFragment extends MvpStateFragment<MyFinanceView, MyFinancesPresenter> implements MyFinanceView
        , View.OnFocusChangeListener {

    /**
     * Tag used when logging push broadcasts in MyMessageFromPushReceiver.
     */
    public final String TAG = BusinessStateFragment.class.getSimpleName();

    @BindView(R.id.tv_sort_distance)
    TextView tv_sort_distance;// 推荐
    @BindView(R.id.tv_sort_time)
    TextView tv_sort_time;//动态
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pull_refresh_scrollview;
    @BindView(R.id.rl_fragment_home_search)
    RelativeLayout rl_fragment_home_search;

    @BindView(R.id.BusinessRv)
    SlideRecyclerView BusinessRv;

    @BindView(R.id.mEtSearchKeywords)
    EditText mEtSearchKeywords;

    /**
     * Gives ObjectAnimator an int "trueWidth" property over the search box's layout width.
     */
    private ViewWrapper viewWrapper;

    @BindView(R.id.llt_content)
    LinearLayout llt_content;
    @BindView(R.id.layout_empty_coupon)
    LinearLayout layout_empty_coupon;
    @BindView(R.id.tv_title_business)
    TextView tv_title_business;
    @BindView(R.id.llt_history)
    LinearLayout llt_history;


    /**
     * Sent unchanged with every list request; nothing in this class changes it.
     */
    private String m_user_group = "0";
    ///排序方式 0距离 4发布时间
    private String mType = "4";
    /**
     * Next page to request: refreshData resets it to 1, and each non-empty response increments it.
     */
    private int mPage = 1;
    /**
     * Every row fetched since the last page-1 load, unfiltered; the search filter reads from here
     * and restores from here.
     */
    List<MyFinanceBean.DataBean> dataOriginList = new ArrayList<>();
    /**
     * Holds the search matches for the current text; it is cleared on every text change.
     */
    List<MyFinanceBean.DataBean> keywordsData = new ArrayList<>();

    BusinessAdapter businessAd;
    /**
     * The list instance the adapter was built with, so it is changed in place (clear/addAll) and
     * never reassigned, then followed by notifyDataSetChanged.
     */
    List<MyFinanceBean.DataBean> dataList = new ArrayList<>();

    /**
     * Row whose delete request is in flight; onDelectNoticeSuccess removes this exact reference,
     * so a second delete before the reply replaces it.
     */
    private MyFinanceBean.DataBean item;


    //接收广播的动态更新
    private MyMessageFromPushReceiver mMyMessageFromPushReceiver;
    private RecPushParamBean mRecPushParamBean = null;


    public static BusinessStateFragment newInstance() {
        return new BusinessStateFragment();
    }


    /**
     * Reloads page 1 every time the fragment resumes, which also resets any paging done earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_business);
        viewWrapper = new ViewWrapper(rl_fragment_home_search);
        // Starts the search box at 6/13 of the device width over 700 ms; on a 1080 px wide screen
        // that is 6480 / 13 = 498 px with integer division.
        ObjectAnimator.ofInt(viewWrapper, "trueWidth", DeviceUtil.getDeviceWidth(mContext) * 6 / 13).setDuration(700).start();
        initAdapter();
        // Registers on the host activity; the matching unregister happens in onDestroy.
        doRegisterReceiver();//注册接收广播
        tv_title_business.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showDataView();
    }


    private void initAdapter() {
        int spacing = getResources().getDimensionPixelOffset(R.dimen.dp_5);
        // The adapter shares dataList, so the fetch and filter code updates the rows it shows.
        businessAd = new BusinessAdapter(R.layout.item_business_fragment, dataList);

        // Vertical scrolling is turned off so the outer pull-to-refresh scroll view scrolls the
        // whole page and the list lays out all its rows inside it.
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {//禁止列表滚动
                return false;
            }
        };
        BusinessRv.setHasFixedSize(true);
        BusinessRv.setNestedScrollingEnabled(false);
        BusinessRv.setLayoutManager(layoutManager);
        pull_refresh_scrollview.setNestedScrollingEnabled(false);

        // The decoration reads its top and bottom padding from these keys, giving each row a dp_5
        // gap above and below.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", spacing);
        map.put("bottom_decoration", spacing);
        BusinessRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        BusinessRv.setAdapter(businessAd);
        businessAd.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so positions refer to the filtered list
                // when a search is active.
                MyFinanceBean.DataBean dataBean = (MyFinanceBean.DataBean) adapter.getData().get(position);
                if (dataBean == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                // The detail screen is opened with the row's bonus_code and numeric id.
                FinancialDetailsActivity.start(mContext, dataBean.getBonus_code() ,dataBean.getId());
            }
        });
        businessAd.setOnDelectBusinessListener(new BusinessAdapter.OnDelectBusinessListener() {
            @Override
            public void onDelect(MyFinanceBean.DataBean dataBean) {
                // Kept so the success callback can find and remove the same row object.
                item = dataBean;
                mPresenter.deNotice(item.getBonus_code(), item.getId() + "", item.getTo_uid() + "");
            }
        });

        mEtSearchKeywords.setOnFocusChangeListener(this);
        mEtSearchKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-sensitive substring match on name or message over all loaded rows; for
                // example typing "ab" keeps a row named "Tab" and drops one named "AB".
                keywordsData.clear();
                if (s.toString().length() > 0) {
                    for (int i = 0; i < dataOriginList.size(); i++) {
                        MyFinanceBean.DataBean dataBean = dataOriginList.get(i);
                        if (StringUtils.isEmptyValue(dataBean.getToUname()).contains(s.toString())
                                || StringUtils.isEmptyValue(dataBean.getBonus_msg()).contains(s.toString())) {
                            keywordsData.add(dataBean);
                        }
                    }
                    // When nothing matches, dataList is left empty, so the list shows no rows
                    // while the text remains.
                    dataList.clear();
                    if (JudgeArrayUtil.isHasData(keywordsData)) {
                        dataList.addAll(keywordsData);
                    }
                    businessAd.notifyDataSetChanged();
                } else {
                    // Cleared text restores every loaded row; if nothing was loaded, page 1 is
                    // fetched again instead.
                    if (JudgeArrayUtil.isHasData(dataOriginList)) {
                        dataList.clear();
                        dataList.addAll(dataOriginList);
                        businessAd.notifyDataSetChanged();
                    } else {
                        refreshData();
                    }
                }
            }
        });
        pull_refresh_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pulling the header down reloads page 1; pulling the footer up fetches the page
                // in mPage.
                if (refreshView.isHeaderShown()) {
                    refreshData();

                } else {
                    loadData();
                }
            }
        });

    }


    @OnClick({  R.id.tv_sort_distance ,R.id.tv_sort_time ,R.id.llt_history})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.llt_history:
                // Opening the history screen needs a host activity, so a detached fragment does
                // nothing.
                if (getActivity() == null) return;
                ActDetailsSource.start(getActivity());

                break;


            case R.id.tv_sort_distance://推荐
                tv_sort_distance.setBackgroundResource(R.drawable.main_table_selected);
                tv_sort_time.setBackgroundResource(0);

                // Switching the sort tab highlights it, clears the other, and reloads from page 1
                // with the new order.
                mType = "0";
                refreshData();
                break;

            case R.id.tv_sort_time://动态
                tv_sort_time.setBackgroundResource(R.drawable.main_table_selected);
                tv_sort_distance.setBackgroundResource(0);
                mType = "4";
                refreshData();

                break;
            default:
                break;
        }
    }

    /**
     * Resets paging so onGetSuccess replaces both lists rather than appending.
     */
    public void refreshData() {
        mPage = 1;
        loadData();
    }

    public void loadData() {
        // Sends the user group, sort type, stored latitude and longitude, and the page number as
        // text.
        mPresenter.getFinanceData(m_user_group,  mType, PrefereUtil.getLatitude(), PrefereUtil.getLongitude(), mPage + "");
    }


    @Override
    protected MyFinancesPresenter createPresenter() {
        return new MyFinancesPresenter();
    }

    @Override
    public void onGetSuccess(MyFinanceBean result) {
        // The pull indicator is released first, whatever the result holds.
        pull_refresh_scrollview.onRefreshComplete();
        if (result != null && result.getData().size() > 0) {
            BusinessRv.setVisibility(View.VISIBLE);
            layout_empty_coupon.setVisibility(View.GONE);
            // Only page 1 clears the lists, so a refresh replaces rows and later pages append;
            // e.g. a first page of 10 rows leaves 10 rows and mPage = 2 for the next pull-up.
            if (mPage == 1) {
                dataList.clear();
                dataOriginList.clear();
            }
            mPage++;
            dataList.addAll(result.getData());
            dataOriginList.addAll(result.getData());
            // Tells the adapter whether the list is in publish-time order ("4") or distance order.
            businessAd.setSortByTime(mType.equals("4")?true:false);
            businessAd.notifyDataSetChanged();
        } else {
            // An empty first page shows the empty layout; an empty later page only shows a "no
            // more data" toast and keeps mPage unchanged.
            if (mPage == 1) {
                BusinessRv.setVisibility(View.GONE);
                layout_empty_coupon.setVisibility(View.VISIBLE);
            } else {
                showToast("没有更多数据了");
            }
        }
    }

    @Override
    public void OnGetFailure(String msg) {
        // On failure the first page swaps in the empty layout, while a later page keeps its rows
        // and shows the message.
        dismissDialog();
        pull_refresh_scrollview.onRefreshComplete();
        if (mPage == 1) {
            BusinessRv.setVisibility(View.GONE);
            layout_empty_coupon.setVisibility(View.VISIBLE);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onDelectNoticeSuccess(BaseResp data) {
        // Closes the swiped-open row menu before the row is removed.
        BusinessRv.closeMenu();
        // indexOf relies on reference equality, since DataBean does not override equals. The entry
        // is removed from the shown list, if still present, and from dataOriginList.
        int index = businessAd.getData().indexOf(item);
        if (index >= 0) {
            businessAd.remove(index);
        }
        dataOriginList.remove(item);
        businessAd.notifyDataSetChanged();
    }

    @Override
    public void onDelectNoticeFailure(String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherEvent(FinancialDetailsEventBean financialDetailsEventBean) {
        // Removes, from the adapter's list only, every row whose id equals the event's bonus_code,
        // then redraws.
        List<MyFinanceBean.DataBean> beanList = businessAd.getData();
        if (beanList != null && beanList.size() > 0) {
            for (Iterator<MyFinanceBean.DataBean> iterator = beanList.iterator(); iterator.hasNext(); ) {
                MyFinanceBean.DataBean bean = iterator.next();
                if (bean.getId() == financialDetailsEventBean.bonus_code) {
                    iterator.remove();
                }
            }
            businessAd.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otherEvent(RefreshBusinessFragmentReturnBean beans) {
        String mStatus = beans.mStatus;
        // Only status "101" reloads the list; other statuses are ignored.
        if (mStatus.equals("101")) {
            refreshData();
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus widens the search box to 3/5 of the device width (648 px on a 1080 px screen);
        // losing focus animates it back to 6/13.
        if (hasFocus) {
            // 获得焦点
            ObjectAnimator.ofInt(viewWrapper, "trueWidth", DeviceUtil.getDeviceWidth(mContext) * 3 / 5).setDuration(700).start();


        } else {
            // 失去焦点
            ObjectAnimator.ofInt(viewWrapper, "trueWidth", DeviceUtil.getDeviceWidth(mContext) * 6 / 13).setDuration(700).start();


        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private class MyMessageFromPushReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the Serializable "message" extra, logs its title, then reloads page 1.
            if (intent == null) return;
            mRecPushParamBean = (RecPushParamBean) intent.getSerializableExtra("message");
            Log.d(TAG, "MyMessageFromPushReceiver===onReceive: " + mRecPushParamBean.title);

            refreshData();
        }
    }

    private void doRegisterReceiver() {
        mMyMessageFromPushReceiver = new MyMessageFromPushReceiver();
        // Only broadcasts with the FROM_PUSH_MESSAGE action reach this receiver.
        IntentFilter filter = new IntentFilter(BroadcastConstant.FROM_PUSH_MESSAGE);
        getActivity().registerReceiver(mMyMessageFromPushReceiver, filter);
    }

    /**
     * Nulling the field after unregistering means a second call does nothing instead of
     * unregistering twice.
     */
    private  void unRegisterBroadcaster() {
        if (mMyMessageFromPushReceiver != null) {
            getActivity().unregisterReceiver(mMyMessageFromPushReceiver);
            mMyMessageFromPushReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterBroadcaster();
    }



    /**
     * ObjectAnimator finds setTrueWidth/getTrueWidth through the property name "trueWidth"; each
     * set writes the layout width and calls requestLayout so the new width is drawn.
     */
    private class ViewWrapper {
        private View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        public void setTrueWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public int getTrueWidth() {
            return mTarget.getLayoutParams().width;
        }
    }
}
