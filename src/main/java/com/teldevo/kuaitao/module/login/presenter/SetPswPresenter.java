/*
 * Calls ApiService.configMyppwd with the stored OAuth token and secret, and reports either the
 * BaseResp or the failure message to SetPswView.
 */
package com.teldevo.kuaitao.module.login.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.login.view.SetPswView;
import com.teldevo.kuaitao.preference.UserController;

public class SetPswPresenter extends MvpPresenter<SetPswView> {


    /**
     * The single account argument fills three parameters, with the fixed action "forgot_ppwd"
     * after the first; account "A" yields (token, secret, "A", "forgot_ppwd", "A", "A").
     */
    public void configMyppwd(String account) {
        getNetData(RetrofitManager.get().create(ApiService.class).configMyppwd(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), account, "forgot_ppwd", account, account), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp respData) {
                getView().onConfigMyppwdSuccess(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onConfigMyppwdFailure(msg);
            }
        });
    }

}
