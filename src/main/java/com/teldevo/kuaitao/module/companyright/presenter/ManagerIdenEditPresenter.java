/*
 * Runs three independent requests for ManagerIdenEditView: checking an SMS code against a phone
 * number, requesting an SMS code, and loading the industry category list. Each request shows a
 * loading dialog, builds an ApiService from RetrofitManager and passes the request to getNetData.
 * On either outcome the callback hides the dialog and then calls the matching view method. The int
 * arguments of the two code methods are never sent to the server. The callbacks keep them and
 * return them to the view with the result.
 */
package com.teldevo.kuaitao.module.companyright.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.UploadMvpPresenter;
import com.teldevo.kuaitao.bean.IndustryResp;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.bean.resp.GetSMSCodeBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.companyright.view.ManagerIdenEditView;
import com.teldevo.kuaitao.preference.UserController;

import io.reactivex.ObservableSource;

public class ManagerIdenEditPresenter extends UploadMvpPresenter<ManagerIdenEditView> {

    /**
     * indexCount is final so the anonymous observer can capture it. Only onVerifyCodeSuccess
     * receives it; the failure path does not.
     */
    public void verifyCode(String phone, String smsCode, final int indexCount) {
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        ObservableSource observableSource = api.verifyCode(UserController.getOauthToken(), UserController.getOauthTokenSecret(),phone, smsCode);
        getNetData(observableSource, new ApiObserver<VerifyCodeBean>() {
            @Override
            public void onSuccess(VerifyCodeBean data) {
                getView().hideLoading();
                getView().onVerifyCodeSuccess(data, indexCount);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onVerifyCodeFailure(code, message);
            }
        });
    }

    public void getSMSCode(String phone, final int switchCode) {
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        // Unlike the other requests in this class, sending a code uses only the phone number and
        // sends no session tokens.
        ObservableSource observableSource = api.getsendCode(phone);
        getNetData(observableSource, new ApiObserver<GetSMSCodeBean>() {
            @Override
            public void onSuccess(GetSMSCodeBean data) {
                getView().hideLoading();
                getView().onGetSmsCodeSuccess(data, switchCode);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                // This failure callback drops the error code but keeps switchCode, whereas the
                // verify failure gets the code but no index.
                getView().onGetSmsCodeFailure(message, switchCode);
            }
        });
    }

    public void getIndustryCateList() {
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        ObservableSource observableSource = api.getIndustryCateList(UserController.getOauthToken(), UserController.getOauthTokenSecret());
        getNetData(observableSource, new ApiObserver<IndustryResp>() {
            @Override
            public void onSuccess(IndustryResp data) {
                getView().hideLoading();
                getView().onIndustrySuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onIndustryFailure(code, message);
            }
        });
    }
}
