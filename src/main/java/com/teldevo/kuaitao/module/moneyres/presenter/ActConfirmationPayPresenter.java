package com.teldevo.kuaitao.module.moneyres.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGenerateBean;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGeneratePayBean;
import com.teldevo.kuaitao.module.moneyres.view.ActConfirPayView;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 使用优惠券付款：下单（钱包带支付密码，微信/支付宝不带），再取支付信息。type：0支付宝，1微信，2钱包
 */
public class ActConfirmationPayPresenter extends MvpPresenter<ActConfirPayView> {

    /**
     * Wallet order. It carries the pay password, reports through the ByWl callbacks, and passes
     * the error code on failure.
     */
    public void getFinanceData(int bonus_id, final int type, String ppwd, double money, String remark) {
        getView().showLoading("加载中....");
        // type is final so the observer can hand it back, letting the view choose the next payment
        // step.
        getNetData(RetrofitManager.get().create(ApiService.class).getOrderToGenerate(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(),
                bonus_id, type, ppwd, money, remark), new ApiObserver<OrderToGenerateBean>() {
            @Override
            public void onSuccess(OrderToGenerateBean data) {
                // Loading is hidden before the callback on both paths, so the dialog never
                // outlives the request.
                getView().hideLoading();
                getView().onChargeSucessByWl(data, type);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onChargeErrorByWl(code, message);
            }
        });
    }

    /**
     * WeChat or Alipay order. No password is sent, and failure passes only the message.
     */
    public void getFinanceDataWxOrPa(int bonus_id, final int type, double money, String remark) {
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).getOrderToGenerateWxOrAP(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(),
                bonus_id, type, money, remark), new ApiObserver<OrderToGenerateBean>() {
            @Override
            public void onSuccess(OrderToGenerateBean data) {
                getView().hideLoading();
                getView().onChargeSucess(data, type);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onChargeError(message);
            }
        });
    }

    /**
     * Second step after an order exists: fetches pay parameters for order_id. The "android"
     * argument names the client platform.
     */
    public void getOrderToUse(String order_id, final int type) {
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).getMyFinancalPayUse(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(), order_id, "android"),
                new ApiObserver<OrderToGeneratePayBean>() {
                    @Override
                    public void onSuccess(OrderToGeneratePayBean data) {
                        getView().hideLoading();
                        getView().onPayIDChangeSuc(data, type);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().hideLoading();
                        getView().onPayIDError(message);
                    }
                });
    }
}
