/*
 * Drives the person-center screen: a paged bonus list for one user, that user's profile, and
 * follow or unfollow. Paging uses nowPage, pageRows and totalPages, which this class does not
 * declare and so inherits from MvpPresenter; hasMore() reads them. Call refresh before loadMore,
 * since refresh sets nowPage back to 0 and each request raises it by one before sending. Each
 * reply reaches PersonCenterView through a callback chosen by the request type.
 */
package com.teldevo.kuaitao.module.personcenter.presenter;

import android.text.TextUtils;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.bean.UserBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.personcenter.view.PersonCenterView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.TextUtil;

public class PersonCenterPresenter extends MvpPresenter<PersonCenterView> {

    /**
     * Setting nowPage to 0 makes the pre-increment in getUserBonusData ask for page 1.
     */
    public void refresh(String userId) {
        nowPage = 0;
        getUserBonusData(1, userId);
    }

    /**
     * Asks for the page after nowPage; after a successful refresh nowPage is 1, so this asks for
     * page 2.
     */
    public void loadMore(String userId) {
        getUserBonusData(2, userId);
    }

    /**
     * loadType: 1 = refresh, 2 = load more
     */
    public void getUserBonusData(int loadType, String uId) {
        // When TextUtil.isEmpty reports uId empty, the logged-in user's id from UserController is
        // used instead.
        String userId;
        if(TextUtil.isEmpty(uId)){
            userId = UserController.getUserId();
        }else {
            userId = uId;
        }

        // nowPage is advanced before the request is answered; a failed load more steps it back,
        // and a later refresh resets it.
        getNetData(RetrofitManager.get().create(ApiService.class).getUserBounsListData(
                UserController.getOauthToken()
                , UserController.getOauthTokenSecret(),userId, ++nowPage, pageRows), new ApiObserver<IndexBonusDataListBean>() {
            // totalCount belongs to this observer, so each request starts at 0 and only the
            // refresh branch passes it to the view.
            int totalCount = 0;

            @Override
            public void onSuccess(IndexBonusDataListBean bean) {
                // totalPages is stored before hasMore() is called, so hasMore sees the page count
                // from this reply.
                totalPages = bean.getTotalPages();
                this.totalCount = bean.getTotalRows();
                // A loadType other than 1 or 2 still sends the request and updates totalPages, but
                // nothing is reported to the view.
                switch (loadType) {
                    case 1:
                        getView().onRefreshFinished(bean, totalCount, hasMore());
                        break;
                    case 2:
                        getView().onLoadMoreFinished(bean, hasMore());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                switch (loadType) {
                    case 1:
                        getView().onRefreshFailure(message);
                        break;
                    case 2:
                        // Steps back so the next load more asks for the same page again: with
                        // nowPage 2, the request sends 3, fails, and nowPage returns to 2.
                        nowPage--;
                        getView().onLoadMoreFailure(message);
                        break;
                }
            }
        });
    }

    public void getUserInfo(String userId) {
        // Android's TextUtils.isEmpty is true for null or a zero-length string; then the getUser
        // overload without an id is used, otherwise the one with userId, and both report through
        // the same callbacks.
        if(TextUtils.isEmpty(userId)){
            getNetData(RetrofitManager.get().create(ApiService.class).getUser(UserController.getOauthToken(),UserController.getOauthTokenSecret()), new ApiObserver<UserBean>() {
                @Override
                public void onSuccess(UserBean bean) {
                    getView().onUserInfoSucess(bean);
                }

                @Override
                public void onFailure(int code, String message) {
                    getView().onUserInfoError(message);
                }
            });
        }else {
            getNetData(RetrofitManager.get().create(ApiService.class).getUser(UserController.getOauthToken(),UserController.getOauthTokenSecret(),userId), new ApiObserver<UserBean>() {
                @Override
                public void onSuccess(UserBean bean) {
                    getView().onUserInfoSucess(bean);
                }

                @Override
                public void onFailure(int code, String message) {
                    getView().onUserInfoError(message);
                }
            });
        }

    }


    /**
     * Shows a loading message, hides it in both callbacks, and reports failure through
     * onRefreshFailure, the same callback a failed list refresh uses.
     */
    public void follow(String toUserId) {
        getView().showLoading("正在加载数据...");
        getNetData(RetrofitManager.get().create(ApiService.class).follow(
                UserController.getOauthToken()
                , UserController.getOauthTokenSecret(), toUserId), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                getView().hideLoading();
                getView().onFollowSuccess(resp);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onRefreshFailure(message);
            }
        });

    }

    /**
     * Follows the same steps as follow but calls the unfollow endpoint and reports success through
     * onUnFollowSuccess.
     */
    public void unFollow(String toUserId) {
        getView().showLoading("正在加载数据...");
        getNetData(RetrofitManager.get().create(ApiService.class).unfollow(UserController.getOauthToken(), UserController.getOauthTokenSecret(), toUserId), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                getView().hideLoading();
                getView().onUnFollowSuccess(resp);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onRefreshFailure(message);
            }
        });
    }
}
