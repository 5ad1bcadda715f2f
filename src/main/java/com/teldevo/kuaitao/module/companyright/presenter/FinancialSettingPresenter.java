/*
 * Loads the auth status for the stored session and passes it to FinancialSettingView, with a
 * loading dialog around the request that each completion callback closes.
 */
package com.teldevo.kuaitao.module.companyright.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.companyright.view.FinancialSettingView;
import com.teldevo.kuaitao.preference.UserController;

import io.reactivex.ObservableSource;

public class FinancialSettingPresenter extends MvpPresenter<FinancialSettingView> {
    public void getAuthStatus(){
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        // The credentials are read from UserController each time, and no other parameters are
        // sent.
        ObservableSource observableSource = api.getAuthStatus(UserController.getOauthToken(),UserController.getOauthTokenSecret());
        getNetData(observableSource, new ApiObserver<GetAuthStatusReturnBean>() {
            @Override
            public void onSuccess(GetAuthStatusReturnBean data) {
                getView().hideLoading();
                // The dialog is hidden first in every callback, so none of the three outcomes
                // leaves it open.
                getView().onGetAuthStatusSuccess(data);
            }

            // This overload carries a url along with the code and message, and the url is
            // forwarded to the view unchanged.
            @Override
            public void onFailure(int code, String message,String url) {
                getView().hideLoading();
                getView().onGetAuthStatusFailure(code, message,url);
            }

            // Failures without a url also close the loading dialog and are passed on to the view.
            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onGetAuthStatusFailure(code, message, null);
            }
        });
    }
}
