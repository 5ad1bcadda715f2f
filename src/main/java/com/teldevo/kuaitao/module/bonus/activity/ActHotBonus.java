package com.teldevo.kuaitao.module.bonus.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.dialog.OpenBonusDialog;
import com.teldevo.kuaitao.module.bonus.presenter.HotBonusPresenter;
import com.teldevo.kuaitao.module.bonus.view.HotBonusView;
import com.teldevo.kuaitao.module.main.adapter.HotBonusAdapter;
import com.teldevo.kuaitao.module.personcenter.activity.ActPersonCenter;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.widget.CusLoadMoreView;

import java.util.ArrayList;

/**
 * 热门红包：按搜索页传来的红包类型（bonus_type）列出红包，下拉刷新、上拉加载更多
 */
public class ActHotBonus extends MvpActivity<HotBonusView, HotBonusPresenter> implements HotBonusView,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 范围类型：0 无限制
     */
    private static final String RANGE_TYPE_ALL = "0";

    private SmartRefreshLayout mSmartRefresh;
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private HotBonusAdapter mHotAdapter;
    private OpenBonusDialog mOpenBonusDialog;

    private String mBonusType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_hot_bonus);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        String title = getIntent().getStringExtra("bonus_typeTitle");
        titleText(title == null || title.isEmpty() ? "热门红包" : title);
        mBonusType = getIntent().getStringExtra("bonus_type");
        initView();
        mPresenter.refresh(RANGE_TYPE_ALL, mBonusType, PrefereUtil.getLatitude(), PrefereUtil.getLongitude());
    }

    private void initView() {
        mSmartRefresh = findViewById(R.id.hot_bonus_smart_refresh);
        mRecyclerView = findViewById(R.id.hot_bonus_recycler_view);
        mTvEmpty = findViewById(R.id.tv_hot_bonus_empty);

        mHotAdapter = new HotBonusAdapter(new ArrayList<IndexBonusDataListBean.DataBean>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mHotAdapter);
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        mHotAdapter.setLoadMoreView(new CusLoadMoreView());
        mHotAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndexBonusDataListBean.DataBean bean = (IndexBonusDataListBean.DataBean) adapter.getData().get(position);
                ActBonusDetail.start(ActHotBonus.this, bean.getBonus_code(), bean.getMoney_type());
            }
        });
        mHotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                IndexBonusDataListBean.DataBean bean = (IndexBonusDataListBean.DataBean) adapter.getData().get(position);
                if (view.getId() == R.id.iv_bonus) {
                    if (mOpenBonusDialog != null) {
                        mOpenBonusDialog.dismiss();
                        mOpenBonusDialog = null;
                    }
                    mOpenBonusDialog = new OpenBonusDialog(bean.getUser_get(), bean.getBonus_type(), bean.getMoney_type(),
                            bean.getBonus_username(), bean.getBonus_avatar(), bean.getBonus_msg(), bean.getBonus_code(),
                            bean.getUid(), bean.getUser_get(), new OpenBonusDialog.OnIsSnatchedRedEnvelop() {
                                @Override
                                public void isSnatched(boolean isSnatchedRedEnvelop) {
                                    ((IndexBonusDataListBean.DataBean) adapter.getData().get(position)).setUser_get(isSnatchedRedEnvelop ? 1 : 0);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                    mOpenBonusDialog.initDialog(ActHotBonus.this);
                    mOpenBonusDialog.show();
                } else if (view.getId() == R.id.iv_icon) {
                    ActPersonCenter.start(ActHotBonus.this, String.valueOf(bean.getUid()));
                }
            }
        });
    }

    @Override
    protected HotBonusPresenter createPresenter() {
        return new HotBonusPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mHotAdapter.setEnableLoadMore(false);
        mPresenter.refresh(RANGE_TYPE_ALL, mBonusType, PrefereUtil.getLatitude(), PrefereUtil.getLongitude());
    }

    @Override
    public void onLoadMoreRequested() {
        mSmartRefresh.setEnabled(false);
        mPresenter.loadMore(RANGE_TYPE_ALL, mBonusType, PrefereUtil.getLatitude(), PrefereUtil.getLongitude());
    }

    @Override
    public void onRefreshFinished(IndexBonusDataListBean data, int limit, boolean hasMore) {
        mSmartRefresh.finishRefresh(true);
        if (data != null && JudgeArrayUtil.isHasData(data.getData())) {
            mTvEmpty.setVisibility(View.GONE);
            mHotAdapter.setNewData(data.getData());
            mHotAdapter.setEnableLoadMore(hasMore);
        } else {
            mHotAdapter.setNewData(new ArrayList<IndexBonusDataListBean.DataBean>());
            mTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefreshFailure(String msg) {
        mSmartRefresh.finishRefresh(false);
        showDialogOneButton(msg);
    }

    @Override
    public void onLoadMoreFinished(IndexBonusDataListBean data, boolean hasMore) {
        mSmartRefresh.setEnabled(true);
        if (data != null && JudgeArrayUtil.isHasData(data.getData())) {
            mHotAdapter.addData(data.getData());
        }
        mHotAdapter.loadMoreComplete();
        if (!hasMore) {
            mHotAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFailure(String msg) {
        mSmartRefresh.setEnabled(true);
        mHotAdapter.loadMoreFail();
    }

    @Override
    public void onHotBonusSuccess(IndexBonusDataListBean data) {
        onRefreshFinished(data, 0, false);
    }

    @Override
    public void onHotBonusFailure(String msg) {
        onRefreshFailure(msg);
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mOpenBonusDialog != null) {
            mOpenBonusDialog.toNull();
        }
    }
}
