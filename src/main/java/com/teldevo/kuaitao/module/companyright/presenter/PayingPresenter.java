/*
 * Supports the paying screen with three requests: paying the certification fee, looking up the
 * amount to pay for an amount type and store, and reading the auth status. Each request shows a
 * loading dialog and sends the two OAuth token parts from UserController. In every callback the
 * dialog is hidden before the result is reported to PayingView. The fee payment returns a
 * WeChatBean, which the view receives whole.
 */
package com.teldevo.kuaitao.module.companyright.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.GetIdentifyPayMoneyReturnBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.companyright.view.PayingView;
import com.teldevo.kuaitao.preference.UserController;

import io.reactivex.ObservableSource;

public class PayingPresenter extends MvpPresenter<PayingView> {
    public void onPayCertificationFee(String amount_type){
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        // Besides the amount type, two fixed strings are sent, so every request from this method
        // carries the literal values android and app.
        ObservableSource observableSource = api.payCertificationFee(UserController.getOauthToken(),UserController.getOauthTokenSecret(),amount_type,"android","app");
        getNetData(observableSource, new ApiObserver<WeChatBean>() {
            @Override
            public void onSuccess(WeChatBean data) {
                // The dialog is closed in both callbacks, so a failed fee request does not leave
                // it showing.
                getView().hideLoading();
                getView().onPayCertificationFeeSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onPayCertificationFeeFailure(code, message);
            }
        });
    }

    /**
     * amountType and storeId are passed through without checks. On failure, the view receives both
     * the code and the message.
     */
    public void getIdentifyPayMoney(String amountType,String storeId){
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        ObservableSource observableSource = api.getIdentifyPayMoney(UserController.getOauthToken(),UserController.getOauthTokenSecret(),amountType,storeId);
        getNetData(observableSource, new ApiObserver<GetIdentifyPayMoneyReturnBean>() {
            @Override
            public void onSuccess(GetIdentifyPayMoneyReturnBean data) {
                getView().hideLoading();
                getView().onGetIdentifyPayMoneySuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                // The error code is forwarded along with the message, unlike the
                // PayResultPresenter callbacks, which pass only the message.
                getView().onGetIdentifyPayMoneyFailure(code, message);
            }
        });
    }

    /**
     * Both failure callbacks hide loading and tell the view; the two-argument one passes no url.
     */
    public void getAuthStatus(){
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        ObservableSource observableSource = api.getAuthStatus(UserController.getOauthToken(),UserController.getOauthTokenSecret());
        getNetData(observableSource, new ApiObserver<GetAuthStatusReturnBean>() {
            @Override
            public void onSuccess(GetAuthStatusReturnBean data) {
                getView().hideLoading();
                getView().onGetAuthStatusSuccess(data);
            }

            // A url that comes with the failure is handed to the view unchanged.
            @Override
            public void onFailure(int code, String message,String url) {
                getView().hideLoading();
                getView().onGetAuthStatusFailure(code, message,url);
            }

            // No url is available on this path, so the view is told with a null url.
            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onGetAuthStatusFailure(code, message, null);
            }
        });
    }
}
