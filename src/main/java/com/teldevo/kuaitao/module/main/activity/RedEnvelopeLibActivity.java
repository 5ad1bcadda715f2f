/*
 * Lets the user pick a red-envelope cover from a tabbed library and hands the choice back to the
 * caller as an activity result. On creation it binds its views, sets up the title bar and asks the
 * presenter for the default list. Each successful response is stored in mData and rebuilds one tab
 * and one grid page per cover type, showing only the page at currIndex. Tapping a tab sets
 * currIndex and requests that type's list by its id, which rebuilds everything again. The confirm
 * button reads the position recorded for the current tab in selectIndexMap and returns the chosen
 * item's fields with RESULT_OK.
 */
package com.teldevo.kuaitao.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.stetho.common.LogUtil;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.RedEnvelopeLibList;
import com.teldevo.kuaitao.bean.RedEnvelopeLibList.DataBean.DataListBean;
import com.teldevo.kuaitao.bean.RedEnvelopeLibList.TypeListBean;
import com.teldevo.kuaitao.module.main.adapter.RedEnvelopeLibAdapter;
import com.teldevo.kuaitao.module.main.presenter.RedEnvelopeLibPresenter;
import com.teldevo.kuaitao.module.main.view.RedEnvelopeLibView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 选择红包封面
 */
public class RedEnvelopeLibActivity extends MvpActivity<RedEnvelopeLibView, RedEnvelopeLibPresenter>
        implements RedEnvelopeLibView{

    /**
     * Position of the active tab in covertype; it indexes the tab views, the grid pages, both
     * arrays and selectIndexMap, so it must stay below the number of cover types.
     */
    public int currIndex = 0;//tab切换标示
    /**
     * Screen width is divided by this to size each tab, so about three and a half tabs fit across
     * the screen.
     */
    public double pageTab = 3.5;
    /**
     * Request code used by start; a caller reads the chosen cover in onActivityResult under this
     * code.
     */
    public static final int SELECT_REQUEST_LIB = 2001;//选择封面请求码
    /**
     * These views are package-private and are filled by RedEnvelopeLibActivity_ViewBinding when
     * ButterKnife.bind runs; they are null before that.
     */
    LinearLayout date_root_layout;//数据容器
    LinearLayout null_data_layout;//空数据布局
    LinearLayout tab_root_layout;//tab
    LinearLayout detail_data_layout;//grideview数据布局
    ImageView iv_red_envelope_lib_bottom;//图片
    public RedEnvelopeLibList mData;//数据
    public List<TypeListBean> dateArray;//列表使用
    /**
     * One item list per cover type, created afresh by initTopTab; only the entry for the tab being
     * shown gets filled.
     */
    public ArrayList<DataListBean> mRedEnvelopeLibArray[];
    /**
     * Maps tab position to the selected grid position in that tab, with -1 meaning nothing chosen;
     * entries are kept across rebuilds of the tabs.
     */
    public Map<Integer, Integer> selectIndexMap = new HashMap<>();
    /**
     * Adapter per cover type, parallel to mRedEnvelopeLibArray and replaced each time that tab's
     * grid is filled.
     */
    public RedEnvelopeLibAdapter mRedEnvelopeLibAdapter[];

    /**
     * The context must be an Activity, because it is cast in order to launch this screen for a
     * result with SELECT_REQUEST_LIB.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RedEnvelopeLibActivity.class);
        ((Activity) context).startActivityForResult(intent, SELECT_REQUEST_LIB);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_red_envelope_lib);
        // Binding has to happen before intView, which uses the bound bottom image view.
        ButterKnife.bind(this);
        intView();
        intData();
    }

    @Override
    protected RedEnvelopeLibPresenter createPresenter() {
        // Returns the existing presenter when one was already created, so repeated calls share one
        // instance.
        if (mPresenter == null) {
            mPresenter = new RedEnvelopeLibPresenter();
        }
        return mPresenter;
    }

    private void intView(){
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        this.titleText("封面库");

        // Confirm button: the prompt dialog appears when the current tab has no recorded selection
        // or the selected item has an empty default_id; otherwise the item's five fields go back
        // in the result intent and the activity closes.
        this.setRightText02("确定").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                Integer selectIndex = selectIndexMap.get(currIndex);
                if(selectIndex == null || selectIndex == -1) {
                    showDialogOneButton("请先选择封面");
                }else {
                    DataListBean selectDataListBean = mRedEnvelopeLibArray[currIndex].get(selectIndex);
                    if (selectDataListBean == null || JudgeStringUtil.isEmpty(selectDataListBean.getDefault_id())) {
                        showDialogOneButton("请先选择封面");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("default_photo", selectDataListBean.getDefault_photo());
                        intent.putExtra("default_photo_id", selectDataListBean.getDefault_photo_id());
                        intent.putExtra("default_id", selectDataListBean.getDefault_id());
                        intent.putExtra("sort", selectDataListBean.getSort());
                        intent.putExtra("status", selectDataListBean.getStatus());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        ViewUtils.ImgViewImgXyStretch(1, iv_red_envelope_lib_bottom, R.drawable.icon_red_envelope_lib_bottom);
    }

    /**
     * Before any response mData is null, so the first call loads the default list; after that the
     * list for the cover type at currIndex is requested by its id. The result arrives in
     * onRedEnvelopeLibSuccess or onRedEnvelopeLibFailure.
     */
    private void intData(){
        if(mData != null && mData.getData() != null && JudgeArrayUtil.isHasData(mData.getData().getCovertype())){
            TypeListBean selectTypeListBean = mData.getData().getCovertype().get(currIndex);
            String dataId = selectTypeListBean.getId();
            mPresenter.getRedEnvElopeLibList(dataId);
        }else {
            mPresenter.getRedEnvElopeLibListDefault();
        }
    }

    @Override
    public void onRedEnvelopeLibSuccess(final RedEnvelopeLibList data) {
        // A null result shows the empty layout and leaves the previous mData and tabs untouched.
        if (data != null) {
            mData = data;
            //头tab
            initTopTab();
            date_root_layout.setVisibility(View.VISIBLE);
            null_data_layout.setVisibility(View.GONE);
        } else {
            date_root_layout.setVisibility(View.GONE);
            null_data_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRedEnvelopeLibFailure(final int code, final String msg) {
        // The server message is shown as a toast, and the data container is hidden in favour of
        // the empty layout.
        ToastUtils.showSuccessToast(RedEnvelopeLibActivity.this, msg);
        date_root_layout.setVisibility(View.GONE);
        null_data_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化tab
     */
    public void initTopTab() {
        // Clearing both containers first keeps tab views and grid pages one-to-one with covertype
        // on every rebuild, so child index i matches cover type i.
        tab_root_layout.removeAllViews();
        detail_data_layout.removeAllViews();

        dateArray = mData.getData().getCovertype();
        mRedEnvelopeLibArray = new ArrayList[dateArray.size()];
        mRedEnvelopeLibAdapter = new RedEnvelopeLibAdapter[dateArray.size()];

        for (int i = 0; i < dateArray.size(); i++) {
                // selectIndexMap only grows here: on the first build its size starts at 0, so
                // every position gets -1; with four types, later builds find size 4 and keep the
                // existing selections.
                if (selectIndexMap.size() < dateArray.size()) {
                    selectIndexMap.put(i, -1);
                }

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            LinearLayout.LayoutParams param;
            View view = View.inflate(this, R.layout.item_redenvelope_lib_top_tab, null);
            TextView titleTv = view.findViewById(R.id.tv_title);
            titleTv.setText(dateArray.get(i).getName());
            view.setOnClickListener(new MyOnClickListener(i));
            tab_root_layout.addView(view);
            param = (LinearLayout.LayoutParams) view.getLayoutParams();
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // For example, a 1080-pixel-wide screen gives 1080 / 3.5 = 308.57, truncated to 308
            // pixels per tab.
            param.width = (int) (dm.widthPixels / pageTab);
            view.setLayoutParams(param);

            View layoutView = View.inflate(this, R.layout.redenvelope_lib_list_layout, null);
            LinearLayout.LayoutParams contextParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            detail_data_layout.addView(layoutView, contextParam);

            // Lists start empty; only the current tab's list is filled later by
            // commonListDataToView.
            mRedEnvelopeLibArray[i] = new ArrayList<>();
        }
        // All pages start hidden; setSelectTap then shows only the current one.
        for (int i = 0; i < detail_data_layout.getChildCount(); i++) {
            if (detail_data_layout.getChildAt(i) != null) {
                detail_data_layout.getChildAt(i).setVisibility(View.GONE);
            }
        }
        setSelectTap();
    }

    /**
     * 设置选中的
     */
    private void setSelectTap() {
        for (int i = 0; i < detail_data_layout.getChildCount(); i++) {
            if (detail_data_layout.getChildAt(i) != null) {
                detail_data_layout.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // Only the current page is made visible and filled; the others stay hidden with empty
        // lists.
        if (detail_data_layout.getChildAt(currIndex) != null) {
            detail_data_layout.getChildAt(currIndex).setVisibility(View.VISIBLE);
        }
        commonListDataToView();
        // Every tab is reset to the plain style first, so only the current one ends up with the
        // red border and white text.
        if (tab_root_layout != null) {
            for (int i = 0; i < tab_root_layout.getChildCount(); i++) {
                if (tab_root_layout.getChildAt(i) != null) {
                    TextView titleTv = tab_root_layout.getChildAt(i).findViewById(R.id.tv_title);
                    titleTv.setBackgroundResource(R.drawable.corner_tran_bg);
                    titleTv.setTextColor(this.getResources().getColor(R.color.grey_333));
                }
            }
            if (tab_root_layout.getChildAt(currIndex) != null) {
                TextView titleTv = tab_root_layout.getChildAt(currIndex).findViewById(R.id.tv_title);
                titleTv.setBackgroundResource(R.drawable.corner_red_border);
                titleTv.setTextColor(this.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Fills the grid on the current tab's page from the data list of the latest response; a
     * missing container or page only logs and returns.
     */
    private void commonListDataToView() {
        if (detail_data_layout == null) {
            LogUtil.d(TAG, "detail_data_layout为空，拦截加载数据");
            return;
        } else if (detail_data_layout.getChildAt(currIndex) == null) {
            LogUtil.d(TAG, "currIndex:" + currIndex + "，detail_data_layout.getChildAt(currIndex)为空，拦截加载数据");
            return;
        }
        GridView gridView = detail_data_layout.getChildAt(currIndex).findViewById(R.id.redenvelope_lib_gridview_data_layout);
        LinearLayout libNullDataLayout = detail_data_layout.getChildAt(currIndex).findViewById(R.id.lib_null_data_layout);
        TextView nullDataTips = detail_data_layout.getChildAt(currIndex).findViewById(R.id.tv_null_data_tips);
        // The current tab receives the whole dataList of the last response, replacing its list and
        // adapter; an empty list shows the page's empty-data tip instead.
        if (mData != null && JudgeArrayUtil.isHasData(mData.getData().getDataList())) {
            gridView.setVisibility(View.VISIBLE);
            libNullDataLayout.setVisibility(View.GONE);
            mRedEnvelopeLibArray[currIndex].clear();
            mRedEnvelopeLibArray[currIndex].addAll(mData.getData().getDataList());
            mRedEnvelopeLibAdapter[currIndex] = new RedEnvelopeLibAdapter(this, mRedEnvelopeLibArray[currIndex]);
            gridView.setAdapter(mRedEnvelopeLibAdapter[currIndex]);
        } else {
            gridView.setVisibility(View.GONE);
            libNullDataLayout.setVisibility(View.VISIBLE);
            nullDataTips.setText("暂时没有相关数据");
        }
    }

    /**
     * Each tab keeps its own position; a tap makes it current and reloads through intData, whose
     * response rebuilds all tabs.
     */
    public class MyOnClickListener implements View.OnClickListener {
        int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            currIndex = index;
            intData();
        }
    }

    /**
     * The loading callbacks from the view interface have no visible effect on this screen.
     */
    @Override
    public void showLoading(final String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
