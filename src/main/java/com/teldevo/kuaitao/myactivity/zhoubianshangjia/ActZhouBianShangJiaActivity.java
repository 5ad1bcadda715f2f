/*
 * Shows a screen of tabs, one per industry returned by the presenter, each with its own
 * pull-to-refresh list of entries loaded page by page. onCreate binds the views and asks for the
 * title list. The title success callback builds one tab view and one detail page per title in
 * matching order. setSelectTap then shows the page at currIndex, resets its page counter to 1 and
 * calls loadData. The list callbacks replace or extend that tab's items in mDataListArray and
 * redraw the visible page through commonListDataToView. The sort tabs and the location picker
 * change the query parameters and reload the current tab through the same setSelectTap path.
 */
package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.stetho.common.LogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.module.bonusbuttom.activity.ActGetMyLocation;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.myview.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ActZhouBianShangJiaActivity extends MvpActivity<ZhouBianListView, ZhouBianListPresenter> implements ZhouBianListView {
    /**
     * Request code for the location picker; onActivityResult matches it to read back the chosen
     * address and coordinates.
     */
    private static final int GET_LOCATION = 0;

    LinearLayout date_root_layout, null_data_layout;
    LinearLayout tab_root_layout, detail_data_layout;
    ImageButton title_left_back_img;
    RelativeLayout layout_bottom_address;
    TextView tv_bottom_address;
    /**
     * Index of the selected tab; it indexes tab_root_layout, detail_data_layout and the per-tab
     * arrays alike, because initTopTab adds their entries in the same order.
     */
    public int currIndex = 0;
    /**
     * Divisor of the screen width for each tab's width, so about seven tabs fit across; e.g. a
     * 1080 px wide screen gives (int)(1080 / 7.0) = 154 px per tab.
     */
    public double pageTab = 7.0;
    /**
     * Per tab, the page number the next loadData call sends; 1 means the first page, and each
     * response with items increments it.
     */
    public Integer[] pageArray;
    public ZhouBianAdapter[] mZhouBianAdapter;
    public ZhouBianTitleListBean mTitle;
    public List<ZhouBianTitleListBean.DataListBean> mTitleArray;
    /**
     * Per tab, the items gathered over all loaded pages; cleared when page 1 comes back with
     * items.
     */
    public ArrayList<ZhouBianDataListBean.DataListBean>[] mDataListArray;
    /**
     * When true, loadData sends the stored latitude and longitude; otherwise it sends empty
     * strings for both.
     */
    public boolean sortByLatLng = false;
    private String shopAddress;
    private String latitude, longitude;
    TextView tv_sort_time, tv_sort_distance;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActZhouBianShangJiaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_zhoubian_shangjia);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected ZhouBianListPresenter createPresenter() {
        if (mPresenter == null) {
            mPresenter = new ZhouBianListPresenter();
        }
        return mPresenter;
    }

    private void initView() {
        tv_sort_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                tv_sort_time.setBackgroundResource(R.drawable.main_table_selected);
                tv_sort_distance.setBackgroundResource(0);
                // Time order is requested by leaving the coordinates out of the query;
                // setSelectTap then reloads the current tab from page 1.
                sortByLatLng = false;
                setSelectTap();
            }
        });
        tv_sort_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                tv_sort_distance.setBackgroundResource(R.drawable.main_table_selected);
                tv_sort_time.setBackgroundResource(0);
                // Distance order sends the current coordinates with the query.
                sortByLatLng = true;
                setSelectTap();
            }
        });

        title_left_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                finish();
            }
        });

        tv_bottom_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                // The picker's reply arrives in onActivityResult under request code GET_LOCATION.
                startActivityForResult(new Intent(ActZhouBianShangJiaActivity.this, ActGetMyLocation.class), GET_LOCATION);
            }
        });

        // Starts from the saved address and coordinates, so distance sorting has values before the
        // user picks a location.
        shopAddress = PrefereUtil.getString(PrefereUtil.ADDRESS);
        latitude = PrefereUtil.getLatitude();
        longitude = PrefereUtil.getLongitude();
        initBottomAddress();

        // The tabs and pages are built only when the title request succeeds, in
        // onZhouBianTitleListSuccess.
        initGetTitle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the address and coordinates unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 定位页面返回的地址和经纬度
                case GET_LOCATION:
                    shopAddress = data.getStringExtra("shopAddress");
                    // Coordinates are kept as strings; a missing extra falls back to 0 and is
                    // stored as "0.0".
                    latitude = "" + data.getDoubleExtra("latitude", 0);
                    longitude = "" + data.getDoubleExtra("longitude", 0);

                    initBottomAddress();
                    // Reloads the current tab from page 1 so the results match the new location.
                    setSelectTap();
                    break;
                default:
                    break;
            }
        }
    }

    private void initBottomAddress() {
        tv_bottom_address.setText(shopAddress);
    }

    private void initGetTitle() {
        mPresenter.getZhouBianTitle();
    }

    @Override
    public void onZhouBianTitleListSuccess(ZhouBianTitleListBean mTitle) {
        this.mTitle = mTitle;
        // A null title bean or an empty title list shows the empty layout.
        if (this.mTitle == null || JudgeArrayUtil.isEmpty(this.mTitle.getData())) {
            date_root_layout.setVisibility(View.GONE);
            null_data_layout.setVisibility(View.VISIBLE);
            layout_bottom_address.setVisibility(View.GONE);
            return;
        }
        date_root_layout.setVisibility(View.VISIBLE);
        null_data_layout.setVisibility(View.GONE);
        layout_bottom_address.setVisibility(View.VISIBLE);
        // initTopTab reads this.mTitle, so it must be assigned before this call.
        initTopTab();
    }

    @Override
    public void onZhouBianTitleListFailure(int errorCode, String errorMsg) {
        showDialogOneButton(errorMsg, true);
        date_root_layout.setVisibility(View.GONE);
        null_data_layout.setVisibility(View.VISIBLE);
    }

    /**
     * init顶部的tab
     **/
    public void initTopTab() {
        // Clearing both containers first keeps child indexes equal to title indexes when the
        // titles are loaded again.
        tab_root_layout.removeAllViews();
        detail_data_layout.removeAllViews();

        mTitleArray = mTitle.getData();
        pageArray = new Integer[mTitleArray.size()];
        mDataListArray = new ArrayList[mTitleArray.size()];
        mZhouBianAdapter = new ZhouBianAdapter[mTitleArray.size()];

        for (int i = 0; i < mTitleArray.size(); i++) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            View tab_zhixing = View.inflate(this, R.layout.item_zhoubian_list_top_tab, null);
            TextView tv_title = (TextView) tab_zhixing.findViewById(R.id.tv_title);
            tv_title.setText(mTitleArray.get(i).getIndustry_name());
            tv_title.setTextColor(getResources().getColor(R.color.grey_333));
            // Each listener holds its own index, so a tap selects the tab at that position.
            tab_zhixing.setOnClickListener(new MyOnClickListener(i));
            tab_root_layout.addView(tab_zhixing);

            // The params exist only after addView supplies the parent's defaults, which is why the
            // width is set after adding the tab.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab_zhixing.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = (int) (dm.widthPixels / pageTab);
            tab_zhixing.setLayoutParams(layoutParams);

            View detailView = View.inflate(this, R.layout.zhoubian_list_layout, null);
            LinearLayout.LayoutParams detailParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            detail_data_layout.addView(detailView, detailParams);

            // Every tab starts on page 1 with an empty list; only the selected tab is loaded here,
            // through setSelectTap.
            pageArray[i] = 1;
            mDataListArray[i] = new ArrayList<>();
        }

        setSelectTap();
    }

    /**
     * Shows only the detail page at currIndex, paints its tab red and the others grey, then
     * restarts that tab at page 1 and loads it. It reads pageArray and mTitle, so initTopTab must
     * have run first.
     */
    private void setSelectTap() {
        int i = 0;
        for (i = 0; i < detail_data_layout.getChildCount(); i++) {
            if (detail_data_layout.getChildAt(i) != null) {
                detail_data_layout.getChildAt(i).setVisibility(View.GONE);
            }
        }
        if (detail_data_layout.getChildAt(currIndex) != null) {
            detail_data_layout.getChildAt(currIndex).setVisibility(View.VISIBLE);
        }

        // 改变tab的颜色
        if (tab_root_layout != null) {
            for (i = 0; i < tab_root_layout.getChildCount(); i++) {
                if (tab_root_layout.getChildAt(i) != null) {
                    TextView tv_title = (TextView) tab_root_layout.getChildAt(i).findViewById(R.id.tv_title);
                    tv_title.setTextColor(getResources().getColor(R.color.grey_333));
                }
            }
            if (tab_root_layout.getChildAt(currIndex) != null) {
                TextView tv_title = (TextView) tab_root_layout.getChildAt(currIndex).findViewById(R.id.tv_title);
                tv_title.setTextColor(getResources().getColor(R.color.red_theme));
            }
        }

        // Page 1 makes onZhouBianListSuccess clear the old items before adding the new ones.
        pageArray[currIndex] = 1;
        loadData();
    }

    /**
     * Requests page pageArray[currIndex] for the selected tab's industry id; the page number and
     * coordinates go to the presenter as strings.
     */
    private void loadData() {
        String industry_id = mTitle.getData().get(currIndex).getIndustry_id();
        if (sortByLatLng) {
            mPresenter.getZhouBianList("" + pageArray[currIndex], industry_id,
                    "" + latitude, "" + longitude);
        } else {
            mPresenter.getZhouBianList("" + pageArray[currIndex], industry_id, "", "");
        }
    }

    @Override
    public void onZhouBianListSuccess(ZhouBianDataListBean response) {
        // Stop the refresh control
        if (detail_data_layout.getChildAt(currIndex) != null) {
            PullToRefreshScrollView refresh = (PullToRefreshScrollView) detail_data_layout.getChildAt(currIndex).findViewById(R.id.pull_refresh_scrollview);
            if (refresh != null) {
                refresh.onRefreshComplete();
            }
        }

        // Paging trace: the first reply with items clears the list, sets the page to 2 and
        // appends; a pull-up then asks for page 2, and a reply with items appends and sets 3. An
        // empty reply at page 2 or later only shows a toast and keeps the list. An empty reply at
        // page 1 empties the list and shows the empty tips.
        if (response != null && JudgeArrayUtil.isHasData(response.getData())) {
            if (pageArray[currIndex] == 1) {
                mDataListArray[currIndex].clear();
            }
            pageArray[currIndex] = pageArray[currIndex] + 1;
            mDataListArray[currIndex].addAll(response.getData());

            // common data
            commonListDataToView();

        } else if (pageArray[currIndex] >= 2) {
            showToast("没用更多数据了");
        } else {
            mDataListArray[currIndex].clear();
            // common data
            commonListDataToView();
        }

    }

    /**
     * On failure the page counter stays as it is and the page is redrawn from the items already
     * held.
     */
    @Override
    public void onZhouBianListFailure(int errorCode, String errorMsg) {
        // Stop the refresh control
        if (detail_data_layout.getChildAt(currIndex) != null) {
            PullToRefreshScrollView refresh = (PullToRefreshScrollView) detail_data_layout.getChildAt(currIndex).findViewById(R.id.pull_refresh_scrollview);
            if (refresh != null) {
                refresh.onRefreshComplete();
            }
        }

        // common data
        commonListDataToView();
    }

    // common data
    private void commonListDataToView() {
        // These guards skip the redraw when the pages have not been built or the current index has
        // no page.
        if (detail_data_layout == null) {
            LogUtil.d(TAG, "detail_data_layout为空，拦截加载数据");
            return;
        }
        if (detail_data_layout.getChildAt(currIndex) == null) {
            LogUtil.d(TAG, "currIndex:" + currIndex + "，detail_data_layout.getChildAt(currIndex)为空，拦截加载数据");
            return;
        }

        // All four views are looked up inside the current tab's page, not in the activity layout.
        PullToRefreshScrollView refresh = (PullToRefreshScrollView) detail_data_layout.getChildAt(currIndex).findViewById(R.id.pull_refresh_scrollview);
        MyListView mListView = (MyListView) detail_data_layout.getChildAt(currIndex).findViewById(R.id.listview_data_layout);
        LinearLayout zhoubian_null_data_layout = (LinearLayout) detail_data_layout.getChildAt(currIndex).findViewById(R.id.zhoubian_null_data_layout);
        TextView tv_null_data_tips = (TextView) detail_data_layout.getChildAt(currIndex).findViewById(R.id.tv_null_data_tips);

        // Setting up the listener
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts from page 1; pull-up keeps the counter, which already points
                // at the page after the last one that returned items.
                if (refreshView.isHeaderShown()) {
                    pageArray[currIndex] = 1;
                    loadData();

                } else {// 加载下一页
                    loadData();
                }
            }
        });

        if (mDataListArray[currIndex] != null && JudgeArrayUtil.isHasData(mDataListArray[currIndex])) {
            mListView.setVisibility(View.VISIBLE);
            zhoubian_null_data_layout.setVisibility(View.GONE);

            // Each redraw creates a new adapter over the same list and replaces this tab's
            // previous adapter.
            mZhouBianAdapter[currIndex] = new ZhouBianAdapter(this, mDataListArray[currIndex]);
            mListView.setAdapter(mZhouBianAdapter[currIndex]);

        } else {
            mListView.setVisibility(View.GONE);
            zhoubian_null_data_layout.setVisibility(View.VISIBLE);
            tv_null_data_tips.setText("暂时没有相关数据");
        }
    }

    @Override
    public void showLoading(String loadStr) {
    }

    @Override
    public void hideLoading() {
    }


    /**
     * Tab tap listener that keeps the position it was created for and makes it the selected tab.
     */
    public class MyOnClickListener implements View.OnClickListener {
        int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            currIndex = index;
            setSelectTap();
        }
    }
}
