/*
 * Shows a paged list of unread messages fetched through NoticePresenter inside a pull-to-refresh
 * scroll view, with a skeleton placeholder until the first response arrives. onCreate sets up the
 * skeleton and adapter and then requests page 1. Pulling from the header restarts at page 1, and
 * pulling from the footer requests the current page. The page field is shared state: each
 * non-empty response increments it, and its value decides whether results replace or extend
 * dataList, and whether an empty or failed result shows the empty layout or a toast.
 */
package com.teldevo.kuaitao.module.discover.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.UnreadMessage;
import com.teldevo.kuaitao.module.companyright.activity.ManagerAuthResultActivity;
import com.teldevo.kuaitao.module.discover.presenter.NoticePresenter;
import com.teldevo.kuaitao.module.discover.view.NoticeView;
import com.teldevo.kuaitao.module.main.adapter.NoticeDisCoverOnlyCouponDataAdapter;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetails;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.module.wallet.activity.MessageDetailActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends MvpActivity<NoticeView, NoticePresenter> implements NoticeView,
        NoticeDisCoverOnlyCouponDataAdapter.OnDisCoverOnlyCouponDataItemListener {

    @BindView(R.id.llt_content)
    LinearLayout llt_content;
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pull_refresh_scrollview;
    @BindView(R.id.moneyRes_recyclerView)
    RecyclerView moneyResRecyclerView;
    @BindView(R.id.layout_empty_notice)
    LinearLayout layout_empty_notice;

    private NoticeDisCoverOnlyCouponDataAdapter noticeDisCoverOnlyCouponDataAdapter;
    private SkeletonScreen skeletonScreen;
    /**
     * The adapter holds this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private List<UnreadMessage.DataBean> dataList = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and grows only after a success that returned data.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());

        setContentView(R.layout.activity_notice);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("通知");

        // The placeholder covers llt_content using the def_notice_list layout. Both unread-message
        // callbacks hide it, so it stays up until the first response, whether that response
        // succeeds or fails.
        skeletonScreen = Skeleton.bind(llt_content)
                .load(R.layout.def_notice_list)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        initBonusAdapter();
    }

    private void initBonusAdapter() {
        noticeDisCoverOnlyCouponDataAdapter = new NoticeDisCoverOnlyCouponDataAdapter(this, dataList);

        // Vertical scrolling is disabled so the RecyclerView, nested inside the pull-to-refresh
        // ScrollView, lays out every item while the outer view handles scrolling and pull
        // gestures; setNestedScrollingEnabled(false) below serves the same arrangement.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        moneyResRecyclerView.setHasFixedSize(true);
        moneyResRecyclerView.setNestedScrollingEnabled(false);
        moneyResRecyclerView.setLayoutManager(layoutManager);
        moneyResRecyclerView.setAdapter(noticeDisCoverOnlyCouponDataAdapter);
        noticeDisCoverOnlyCouponDataAdapter.setOnDisCoverOnlyCouponDataItemListener(this);

        pull_refresh_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A visible header means the user pulled down, which triggers a reload from page
                // 1; otherwise the pull came from the footer and loads the next page.
                if (refreshView.isHeaderShown()) {
                    refreshData();
                } else {
                    loadData();
                }
            }
        });
        // Initial load, issued once the adapter and refresh listener are in place.
        refreshData();
    }

    private void refreshData() {
        // Only page is reset here; the old items stay on screen until a page-1 success clears
        // them.
        page = 1;
        mPresenter.getUnreadMessage(page);
    }

    private void loadData() {
        // No increment here: page already points past the last loaded page. For example, after
        // pages 1 and 2 succeed, page is 3, so this requests page 3.
        mPresenter.getUnreadMessage(page);
    }


    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onGetUnreadMessageSuccess(UnreadMessage bean) {
        skeletonScreen.hide();
        // Ends the pull indicator on every outcome; without this the header or footer would keep
        // spinning.
        pull_refresh_scrollview.onRefreshComplete();
        if (null != bean && JudgeArrayUtil.isHasData(bean.getData())) {
            moneyResRecyclerView.setVisibility(View.VISIBLE);
            layout_empty_notice.setVisibility(View.GONE);

            // Only a page-1 response replaces the list, as on a refresh, while later pages append.
            // For example, refresh at page 3: page becomes 1, the list is cleared, the new items
            // are added, and page becomes 2.
            if (page == 1) {
                dataList.clear();
            }
            page++;
            dataList.addAll(bean.getData());
            noticeDisCoverOnlyCouponDataAdapter.notifyDataSetChanged();
        } else {
            // An empty page 1 means there are no notices, so the empty layout replaces the list.
            // On later pages the existing items stay and page is left unchanged, so the next
            // footer pull asks for the same page again.
            if (page == 1) {
                moneyResRecyclerView.setVisibility(View.GONE);
                layout_empty_notice.setVisibility(View.VISIBLE);
            } else {
                showToast("没有更多数据了");
            }
        }
    }

    @Override
    public void onGetUnreadMessageFailure(String msg) {
        skeletonScreen.hide();
        pull_refresh_scrollview.onRefreshComplete();
        // Follows the same split as an empty result, except that on later pages the toast shows
        // the failure message instead.
        if (page == 1) {
            moneyResRecyclerView.setVisibility(View.GONE);
            layout_empty_notice.setVisibility(View.VISIBLE);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onCouponInfoSuccess(SourceOfWealthDetailsBean bean) {
        // Expects bean.getData() to be non-null, because its image is read unconditionally.
        ActSourceOfWealthDetails.start(this, bean, bean.getData().getImg());
    }

    @Override
    public void onCouponInfoFailure(int code, String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void OnDisCoverOnlyCouponDataClick(int pos, boolean isRedPackage, String uid, String owner) {
        switch (pos) {
            case 1:
                if (isRedPackage) {
                    ActBonusDetail.start(this, uid, Integer.parseInt(owner));
                } else {
                    MessageDetailActivity.start(this, uid);
                }
                break;
            case 2:
                ManagerAuthResultActivity.start(this);
                break;
            case 3:
                // Only this case goes through the presenter rather than starting a screen
                // directly.
                mPresenter.getCshop("1", uid);
                break;
        }
    }
}
