/*
 * Changes passwords through ApiService. updatePayPwd sends the old, new and confirmed pay password
 * with the phone number and code, and updateUserPwd resets the login password. Every request
 * carries the UserController OAuth token and secret, and every outcome ends in the view's
 * onChangeSuccess or onChangeFailure.
 */
package com.teldevo.kuaitao.module.login.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.login.view.ResetPassword2View;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.RegUtil;

public class ResetPassword2Presenter extends MvpPresenter<ResetPassword2View> {

    /**
     * Forwards the three pay-password values, the phone number and the code unchanged, in that
     * order, after the token and secret.
     */
    public void updatePayPwd(String ppwd, String newPpwd, String conPpwd, String phone, String code) {
        getNetData(RetrofitManager.get().create(ApiService.class).updatePayPwd(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), ppwd, newPpwd, conPpwd, phone, code), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp respData) {
                getView().onChangeSuccess(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onChangeFailure(msg);
            }
        });
    }

    /**
     * RegUtil.regPhone picks the route. An account it accepts goes to updateUserPwd with flag "1",
     * and any other account goes to updateUserPwdEmail with flag "0".
     */
    public void updateUserPwd(String account, String code, String password) {
        // true phone
        if (RegUtil.regPhone(account)) {
            getNetData(RetrofitManager.get().create(ApiService.class).updateUserPwd(UserController.getOauthToken(),
                    UserController.getOauthTokenSecret(), account, code, password, "1"), new ApiObserver<BaseResp>() {
                @Override
                public void onSuccess(BaseResp respData) {
                    getView().onChangeSuccess(respData);
                }

                @Override
                public void onFailure(int code, String msg) {
                    getView().onChangeFailure(msg);
                }
            });
            // Without this return, a phone account would also be sent to the email endpoint,
            // firing two requests.
            return;
        }
        getNetData(RetrofitManager.get().create(ApiService.class).updateUserPwdEmail(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), account, code, password, "0"), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp respData) {
                getView().onChangeSuccess(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onChangeFailure(msg);
            }
        });
    }
}
