/*
 * Loads the wallet's account balance and the user's authentication status for an
 * AccountBalanceView. Each is one request made through the inherited getNetData, carrying the
 * stored OAuth token and secret. Each result goes straight to the view through its own success or
 * failure callback. Neither method shows or hides a loading indicator, and the two requests share
 * no state, so they can be called in any order.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.AccountBalanceView;
import com.teldevo.kuaitao.preference.UserController;

public class AccountBalancePresenter extends MvpPresenter<AccountBalanceView> {

    /**
     * 获取账户余额信息
     */
    public void getAccountBalanceInfo() {
        // Only the failure message reaches onAccountBalaceFailure; the error code is dropped.
        getNetData(RetrofitManager.get().create(ApiService.class).getAccountBalance(UserController.getOauthToken(), UserController.getOauthTokenSecret()), new ApiObserver<AccountBalanceBean>() {
            @Override
            public void onSuccess(AccountBalanceBean accountBalanceBean) {
                getView().onAccountBalanceSuccess(accountBalanceBean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().onAccountBalaceFailure(msg);
            }
        });
    }

    /**
     * 获取认证状态
     */
    public void getAuthStatus() {
        getNetData(RetrofitManager.get().create(ApiService.class).getAuthStatus(UserController.getOauthToken(), UserController.getOauthTokenSecret()), new ApiObserver<GetAuthStatusReturnBean>() {
            @Override
            public void onSuccess(GetAuthStatusReturnBean getAuthStatusReturnBean) {
                getView().onGetAuthStatusSuccess(getAuthStatusReturnBean);
            }

            // This three-argument overload passes the error code, message and raw JSON string to
            // the view unchanged. The two-argument overload below has an empty body.
            @Override
            public void onFailure(int i, String message, String jsonStr) {
                getView().onGetAuthStatusFailure(i, message, jsonStr);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }
}
