/*
 * Sends account-binding details to the server with the stored OAuth token and secret and hands the
 * reply to BindingView. The two methods differ only in the endpoint and in which fields they send.
 * Both report success through onRefreshBindFinished and failure through onRefreshBindFailure with
 * the server message, so the view cannot tell from the callback which request answered.
 */
package com.teldevo.kuaitao.module.personcenter.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.BindingBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.personcenter.view.BindingView;
import com.teldevo.kuaitao.preference.UserController;

public class BindingPresenter extends MvpPresenter<BindingView> {

    /**
     * The seven values go to setUserAccount in this order after token and secret; none is checked
     * here, so null or empty strings are sent as given.
     */
    public void getUserAccountData(String verifyCode, String accountName, String accountNo, String name, String mobileNo, String accountType, String isBj) {
        getNetData(RetrofitManager.get().create(ApiService.class).setUserAccount(UserController.getOauthToken(), UserController.getOauthTokenSecret(),verifyCode ,accountName ,accountNo,name,mobileNo,accountType ,isBj
        ), new ApiObserver<BindingBean>() {
            @Override
            public void onSuccess(BindingBean bean) {
                getView().onRefreshBindFinished(bean);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().onRefreshBindFailure(message);
            }
        });
    }
    /**
     * Sends only four fields to setUserAccountBj, with no mobile number, account type or isBj
     * flag.
     */
    public void getUserAccountDataBj(String verifyCode, String accountName, String accountNo, String name) {
        getNetData(RetrofitManager.get().create(ApiService.class).setUserAccountBj(UserController.getOauthToken(), UserController.getOauthTokenSecret(),verifyCode ,accountName ,accountNo,name
        ), new ApiObserver<BindingBean>() {
            @Override
            public void onSuccess(BindingBean bean) {
                getView().onRefreshBindFinished(bean);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().onRefreshBindFailure(message);
            }
        });
    }


}
