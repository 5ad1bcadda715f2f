/*
 * Fetches one bill's detail by uid for a MessageDetailView. The resulting bean, or the failure
 * message, goes straight to the view without a loading indicator.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.MsgFinanceReturnBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.MessageDetailView;
import com.teldevo.kuaitao.preference.UserController;

public class MessageDetailPresenter extends MvpPresenter<MessageDetailView> {


    public void getBillDetailData(String uid) {
        // The request goes to getMyBillDetailData, but its result is read as a
        // MsgFinanceReturnBean. That is the same type MessageCouponDetailPresenter uses for
        // finance messages.
        getNetData(RetrofitManager.get().create(ApiService.class)
                .getMyBillDetailData(UserController.getOauthToken(), UserController.getOauthTokenSecret(), uid), new ApiObserver<MsgFinanceReturnBean>() {
            @Override
            public void onSuccess(MsgFinanceReturnBean bean) {
                getView().onRefreshFinished(bean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().onRefreshFailure(msg);
            }
        });
    }
}
