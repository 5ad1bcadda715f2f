/*
 * Changes the user's payment password by calling the configMyppwd endpoint with the OAuth
 * credentials, the old and new passwords and a fixed mode string, then forwards the result to
 * ChangePayPsdView.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.ChangePayPsdView;
import com.teldevo.kuaitao.preference.UserController;

public class ChangePayPsdPresenter extends MvpPresenter<ChangePayPsdView> {
    public void changePayPsd(String oldPsd, String newPsd) {


        // The argument layout matches ChangeLoginPsdPresenter.changePayPsd, so a change to the
        // endpoint's parameters has to be made in both places.
        getNetData(RetrofitManager.get().create(ApiService.class).configMyppwd(UserController
                .getOauthToken(), UserController.getOauthTokenSecret(), newPsd, "forgot_password", oldPsd,newPsd ),new ApiObserver<BaseResp>(){

            @Override
            public void onSuccess(BaseResp o) {
                getView().onChangePayPsdSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onChangePayPsdFailure(msg);
            }
        });
    }
}
