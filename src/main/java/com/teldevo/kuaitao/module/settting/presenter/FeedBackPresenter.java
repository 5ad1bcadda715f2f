/*
 * Submits a feedback text for the logged-in user, sent with the OAuth token, secret and stored
 * user id, and reports success or failure to FeedBackView.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.FeedBackView;
import com.teldevo.kuaitao.preference.UserController;

public class FeedBackPresenter extends MvpPresenter<FeedBackView> {
    public void sendFeeedback(String feedbackInfo) {
        // The loading indicator gets an empty message, and both callbacks hide it again before
        // notifying the view.
        getView().showLoading("");
        getNetData(RetrofitManager.get().create(ApiService.class).sendFeeedback(UserController
                .getOauthToken(), UserController.getOauthTokenSecret(), feedbackInfo,UserController.getUserId()), new ApiObserver<BaseResp>() {

            @Override
            public void onSuccess(BaseResp o) {
                getView().hideLoading();
                getView().onSendFeeedbackSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().onSendFeeedbackFailure(msg);
            }
        });
    }
}
