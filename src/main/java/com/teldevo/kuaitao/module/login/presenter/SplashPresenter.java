/*
 * Sends the cancelLationUser request for the current user, built from the UserController token,
 * secret and user id. A loading dialog is shown first and hidden on either outcome, before the
 * view receives the CommonResp or the error code and message.
 */
package com.teldevo.kuaitao.module.login.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.login.view.SplashView;
import com.teldevo.kuaitao.preference.UserController;

public class SplashPresenter extends MvpPresenter<SplashView> {


    /**
     * The failure path passes the numeric code along with the message, so the view can react
     * differently to different server errors.
     */
    public void cancelLationUser() {
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).cancelLationUser(UserController.getOauthToken(), UserController.getOauthTokenSecret(),
                UserController.getUserId()), new ApiObserver<CommonResp>() {
            @Override
            public void onSuccess(CommonResp respData) {
                getView().hideLoading();
                getView().onCancelLationUserSuccess(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().onCancelLationUserFailure(code, msg);
            }
        });
    }

}
