/*
 * Loads a bonus detail by id, and follows or unfollows a user, for a BonusDetailView. Each is one
 * request sent with the stored OAuth token and secret, and none of the three shows a loading
 * indicator. Each success goes to a view method specific to that request. All three failures go to
 * onRefreshFailure with only the message, so that callback alone does not tell the view which
 * request failed.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.BonusDetailBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.BonusDetailView;
import com.teldevo.kuaitao.preference.UserController;

public class BonusDetailPresenter extends MvpPresenter<BonusDetailView> {

    /**
     * 获取红包详情
     */
    public void getFinancesData(String id) {
        getNetData(RetrofitManager.get().create(ApiService.class)
                .getBonusDetailData(UserController.getOauthToken(), UserController.getOauthTokenSecret(), id), new ApiObserver<BonusDetailBean>() {
            @Override
            public void onSuccess(BonusDetailBean bean) {
                getView().onRefreshFinished(bean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().onRefreshFailure(msg);
            }
        });
    }

    /**
     * 关注用户
     */
    public void follow(String userId) {
        getNetData(RetrofitManager.get().create(ApiService.class)
                .follow(UserController.getOauthToken(), UserController.getOauthTokenSecret(), userId), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                // The BaseResp is passed on without being inspected here.
                getView().onFollowSuccess(resp);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // This is the same failure callback as the detail load, with the error code
                // dropped.
                getView().onRefreshFailure(msg);
            }
        });
    }

    /**
     * 取消关注用户
     */
    public void unFollow(String userId) {
        getNetData(RetrofitManager.get().create(ApiService.class)
                .unfollow(UserController.getOauthToken(), UserController.getOauthTokenSecret(), userId), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                // Mirrors follow, but reports to onUnFollowSuccess.
                getView().onUnFollowSuccess(resp);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().onRefreshFailure(msg);
            }
        });
    }

}
