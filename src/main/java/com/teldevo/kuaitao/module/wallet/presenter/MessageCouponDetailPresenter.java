/*
 * Fetches finance messages and coupon messages for a MessageCouponDetailView over a start and end
 * time. These are two independent requests, and each also sends the stored user id alongside the
 * OAuth token and secret. Neither shows a loading indicator and they share no state, so either can
 * be called alone, or both in any order. Each reports to its own success and failure methods.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.MsgCouponReturnBean;
import com.teldevo.kuaitao.bean.MsgFinanceReturnBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.MessageCouponDetailView;
import com.teldevo.kuaitao.preference.UserController;

public class MessageCouponDetailPresenter extends MvpPresenter<MessageCouponDetailView> {
    public void getFinanceMsgInfo(String startTime, String endTime) {
        getNetData(RetrofitManager.get().create(ApiService.class).getMsgFinanceInfo(UserController.getOauthToken(), UserController.getOauthTokenSecret(), UserController.getUserId(), startTime, endTime), new ApiObserver<MsgFinanceReturnBean>() {
            @Override
            public void onSuccess(MsgFinanceReturnBean msgFinanceReturnBean) {
                getView().onFinanceMsgSuccess(msgFinanceReturnBean);

            }

            @Override
            public void onFailure(int i, String s) {
                // The error code is dropped; only the message reaches the view.
                getView().onFinanceMsgFailure(s);
            }
        });
    }

    public void getCouponMsgInfo(String startTime, String endTime) {
        getNetData(RetrofitManager.get().create(ApiService.class).getMsgCouponInfo(UserController.getOauthToken(), UserController.getOauthTokenSecret(), UserController.getUserId(), startTime, endTime), new ApiObserver<MsgCouponReturnBean>() {
            @Override
            public void onSuccess(MsgCouponReturnBean msgCouponReturnBean) {
                // Works the same way as getFinanceMsgInfo, but with the coupon bean and the coupon
                // callbacks.
                getView().onCouponMsgSuccess(msgCouponReturnBean);
            }

            @Override
            public void onFailure(int i, String s) {
                getView().onCouponMsgFailure(s);
            }
        });
    }

}
