package com.teldevo.kuaitao.module.personcenter.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.bean.UserBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;

/**
 * Callbacks for the person-center page: the profile, follow and unfollow results, and the paged
 * bonus list.
 */
public interface PersonCenterView extends MvpView {

    //获取用户信息
    void onUserInfoSucess(UserBean userBean);

    void onUserInfoError(String msg);

    //关注
    void onFollowSuccess(BaseResp baseResp);

    //取消关注
    void onUnFollowSuccess(BaseResp baseResp);

    /**
     * 刷新加载
     *
     * @param data        数据
     * @param currentPage 当前分页
     * @param isHasNext   是否有下一页
     */
    void onRefreshFinished(IndexBonusDataListBean data, int currentPage, boolean isHasNext);

    /**
     * Refresh and load-more have separate failure callbacks, so a failed load-more can leave the
     * rows already shown in place.
     */
    void onRefreshFailure(String msg);

    /**
     * 加载更多
     *
     * @param resp      返回集合
     * @param isHasNext 是否有下一页
     */
    void onLoadMoreFinished(IndexBonusDataListBean resp, boolean isHasNext);

    void onLoadMoreFailure(String msg);
}
