/*
 * Sends two authenticated requests, each built from the stored OAuth token and secret and passed
 * to getNetData. The results go back to MainView. getAuthStatus brackets its request with a
 * loading dialog that is hidden on success and on both failure shapes. decodeKouLin shows no
 * dialog and forwards only the message on failure.
 */
package com.teldevo.kuaitao.module.main.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.main.view.MainView;
import com.teldevo.kuaitao.preference.UserController;

public class MainPresenter extends MvpPresenter<MainView> {

    public void getAuthStatus() {
        // Both onFailure callbacks hide this dialog.
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).getAuthStatus(UserController.getOauthToken(), UserController.getOauthTokenSecret()), new ApiObserver<GetAuthStatusReturnBean>() {
            @Override
            public void onSuccess(GetAuthStatusReturnBean data) {
                getView().hideLoading();
                getView().onGetAuthStatusSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                // The two-argument failure passes an empty detail, so the view handles both
                // failure shapes through one callback.
                getView().onGetAuthStatusFailure(code, message, "");
            }

            @Override
            public void onFailure(int code, String message, String detail) {
                getView().hideLoading();
                getView().onGetAuthStatusFailure(code, message, detail);
            }
        });
    }


    /**
     * skl is sent as the last request argument along with the token pair, and the reply is passed
     * to the view unchanged.
     */
    public void decodeKouLin(String skl) {
        getNetData(RetrofitManager.get().create(ApiService.class).DecryptPassWord(UserController.getOauthToken(), UserController.getOauthTokenSecret(), skl), new ApiObserver<BaseRespStr>() {
            @Override
            public void onSuccess(BaseRespStr data) {
                getView().onGetKouLinSuccess(data);

            }

            @Override
            public void onFailure(int code, String message) {
                getView().onGetKouLinFailure(message);
            }
        });
    }
}
