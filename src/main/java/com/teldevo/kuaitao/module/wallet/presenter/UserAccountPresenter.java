/*
 * Fetches the user's account list (UserBindListBean) and passes it to UserAccountView. Only the
 * failure path calls hideLoading; the success path only delivers the bean.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.UserBindListBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.UserAccountView;
import com.teldevo.kuaitao.preference.UserController;

public class UserAccountPresenter extends MvpPresenter<UserAccountView> {

    /**
     * 获取用户list账户列表的信息
     */
    public void getUserAccountData() {
        // Needs only the OAuth token and secret. The error code from onFailure is not forwarded,
        // only the message.
        getNetData(RetrofitManager.get().create(ApiService.class)
                .userAccount(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret()), new ApiObserver<UserBindListBean>(){
            @Override
            public void onSuccess(UserBindListBean bean) {
                getView().onRefreshFinished(bean);
            }
            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().onRefreshFailure(msg);
            }
        });
    }
}
