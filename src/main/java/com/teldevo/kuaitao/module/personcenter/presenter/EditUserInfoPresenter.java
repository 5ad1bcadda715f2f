/*
 * Loads and saves the logged-in user's profile through the API, using the OAuth token and secret
 * from UserController, and passes each result or error message to EditUserInfoView. Loading runs
 * without a progress indicator. Saving shows a loading message before the request and hides it in
 * both the success and the failure callback.
 */
package com.teldevo.kuaitao.module.personcenter.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.UserInfoBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.personcenter.view.EditUserInfoView;
import com.teldevo.kuaitao.preference.UserController;

public class EditUserInfoPresenter extends MvpPresenter<EditUserInfoView> {

    /**
     * No user id is sent, so this always reads the profile of the user the token belongs to.
     */
    public void getUserInfo() {
        getNetData(RetrofitManager.get().create(ApiService.class).getUserInfoData(UserController.getOauthToken()
                , UserController.getOauthTokenSecret()),
                new ApiObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        getView().onUserInfoSucess(bean);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().onUserInfoError(message);
                    }
                });
    }

    /**
     * The seven profile fields are passed through in this order after token and secret; none is
     * checked or trimmed here.
     */
    public void putUserInfo(String userCover, String weiChat, String alipay, String city, String remark, String nickName, String sex) {
        getView().showLoading("正在提交数据...");
        getNetData(RetrofitManager.get().create(ApiService.class).putUserInfoData(UserController.getOauthToken()
                ,UserController.getOauthTokenSecret(),userCover, weiChat, alipay, city, remark, nickName, sex)
        , new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp resp) {
                // hideLoading runs before the result callback in both branches, so the loading
                // message closes whatever the outcome.
                getView().hideLoading();
                getView().putUserInfoSucess(resp);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().putUserInfoError(message);
            }
        });
    }


}
