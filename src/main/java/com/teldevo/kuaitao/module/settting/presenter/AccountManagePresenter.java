/*
 * Drives the account-binding screen: it fetches the current bindings, removes one binding by id,
 * and adds a binding from an external account's openid, nickname and unionId. Every request sends
 * the stored OAuth token and secret from UserController and reports back through AccountManageView
 * callbacks. Fetching and unbinding wrap the call in the view's loading indicator, hiding it on
 * both success and failure; binding shows no indicator.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.UserBindBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.AccountManageView;
import com.teldevo.kuaitao.preference.UserController;

public class AccountManagePresenter extends MvpPresenter<AccountManageView> {

    public void getUserBindInfo() {
        //加载数据
        getView().showLoading("正在加载数据...");
        // The loading dialog opened above is closed in both callbacks before the view is notified,
        // so neither outcome leaves it showing.
        getNetData(RetrofitManager.get().create(ApiService.class).getUserBindInfo(UserController
                .getOauthToken(), UserController.getOauthTokenSecret()), new ApiObserver<UserBindBean>() {

            @Override
            public void onSuccess(UserBindBean o) {
                getView().hideLoading();
                getView().onGetUserBindInfoSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().onGetUserBindInfoFailure(msg);
            }
        });
    }

    /**
     * unbindId identifies which binding to remove; the BaseResp result is handed to the view
     * without being inspected here.
     */
    public void usernbind(String unbindId) {
        //加载数据
        getView().showLoading("正在加载数据...");
        getNetData(RetrofitManager.get().create(ApiService.class).usernbind(UserController.getOauthToken
                (), UserController.getOauthTokenSecret(), unbindId), new ApiObserver<BaseResp>() {

            @Override
            public void onSuccess(BaseResp o) {
                getView().hideLoading();
                getView().onUnBindSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().onUnBindFailure(msg);
            }
        });
    }

    /**
     * Unlike the other two calls, this one opens no loading indicator, so the view has to give its
     * own feedback while the request runs.
     */
    public void BindUser(String openid, String nickname, String unionId) {
        getNetData(RetrofitManager.get().create(ApiService.class).bindUser(UserController.getOauthToken
                (), UserController.getOauthTokenSecret(), openid, nickname, unionId), new ApiObserver<BaseResp>() {

            @Override
            public void onSuccess(BaseResp o) {
                getView().onBindUserSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onBindUserFailure(msg);
            }
        });

    }
}
