/*
 * Looks up the payment result for an order number and passes it to PaySucessView. There is a
 * single request, whose success and failure go straight to onPaySuccess and onPayFailure, with no
 * loading indicator handled here.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.PaySucesseBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.PaySucessView;
import com.teldevo.kuaitao.preference.UserController;

public class PaySucessPresenter extends MvpPresenter<PaySucessView> {


    /**
     * 通过传入的orderNo获取支付结果的信息
     * @param orderNo 订单号
     */
    public void getPaySucessInfo(String orderNo) {
        // Sends the order number unchanged together with the user's OAuth token and secret. On
        // failure only the message reaches the view; the numeric code is dropped.
        getNetData(RetrofitManager.get().create(ApiService.class)
                .paySucesse(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(),
                        orderNo), new ApiObserver<PaySucesseBean>(){
            @Override
            public void onSuccess(PaySucesseBean bean) {
                getView().onPaySuccess(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onPayFailure(msg);
            }
        });
    }
}
