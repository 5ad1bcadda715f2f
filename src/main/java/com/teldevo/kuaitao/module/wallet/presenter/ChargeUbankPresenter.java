/*
 * Loads charge data and starts a WeChat payment for a ChargeUbankView. getChargeUbankData fetches
 * a ChargeUbank bean. initWeChatData sends the payment type and amount and returns a WeChatBean.
 * Each shows a loading indicator before its request and hides it in both callbacks.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import android.content.Context;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.ChargeUbank;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.ChargeUbankView;
import com.teldevo.kuaitao.preference.UserController;

public class ChargeUbankPresenter extends MvpPresenter<ChargeUbankView> {


    public void getChargeUbankData() {
        getView().showLoading("正在加载数据...");
        getNetData(RetrofitManager.get().create(ApiService.class).getChargeUbank(UserController.getOauthToken(), UserController.getOauthTokenSecret()), new ApiObserver<ChargeUbank>() {
            @Override
            public void onSuccess(ChargeUbank chargeUbank) {
                getView().hideLoading();
                getView().onRefreshFinished(chargeUbank);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().hideLoading();
                getView().onRefreshFailure(msg);
            }
        });
    }

    public void initWeChatData(Context context, final String type, String money) {
        // The loading text comes from a string resource, so context must be able to resolve it.
        getView().showLoading(context.getString(R.string.go_to_we_chat_payment_page));
        getNetData(RetrofitManager.get().create(ApiService.class).weChatPay(UserController.getOauthToken(), UserController.getOauthTokenSecret(), type, money), new ApiObserver<WeChatBean>() {
            @Override
            public void onSuccess(WeChatBean weChatBean) {
                getView().hideLoading();
                // type is echoed back with the bean so the view can tell which payment type the
                // result is for.
                getView().onChargeSucess(weChatBean, type);
            }

            @Override
            public void onFailure(int i, String s) {
                getView().hideLoading();
                // Only the message reaches onChargeError; the error code is dropped.
                getView().onChargeError(s);
            }
        });
    }

}
