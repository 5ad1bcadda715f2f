/*
 * Sends password-related updates for the logged-in user: a generic field and value profile save,
 * and a password change through the configMyppwd endpoint. Both share the onRespSuccess and
 * onRespFailure callbacks of ChangeLoginPsdView, so the view receives the same signal whichever
 * call completed.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.ChangeLoginPsdView;
import com.teldevo.kuaitao.preference.UserController;

public class ChangeLoginPsdPresenter extends MvpPresenter<ChangeLoginPsdView> {


    /**
     * field names which user attribute to change and value gives its new content; both go to the
     * server as given.
     */
    public void saveUserInfo(String field, String value) {
        getNetData(RetrofitManager.get().create(ApiService.class).saveUserInfo(UserController
                .getOauthToken(), UserController.getOauthTokenSecret(), field, value), new ApiObserver<BaseResp>() {

            @Override
            public void onSuccess(BaseResp o) {
                getView().onRespSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onRespFailure(msg);
            }
        });
    }

    public void changePayPsd(String oldPsd, String newPsd) {


        // newPsd fills two argument positions alongside the fixed "forgot_password" mode string,
        // the same argument layout ChangePayPsdPresenter uses.
        getNetData(RetrofitManager.get().create(ApiService.class).configMyppwd(UserController
                .getOauthToken(), UserController.getOauthTokenSecret(), newPsd, "forgot_password", oldPsd,newPsd ),new ApiObserver<BaseResp>(){

            @Override
            public void onSuccess(BaseResp o) {
                getView().onRespSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onRespFailure(msg);
            }
        });
    }
}
