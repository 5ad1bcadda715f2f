/*
 * Sends one request, identified by the stored token, secret and user id, to open the red envelope
 * cover. A loading dialog is shown first and hidden before the success or failure callback reaches
 * OppenRedEnvelopeCoverView.
 */
package com.teldevo.kuaitao.module.main.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.main.view.OppenRedEnvelopeCoverView;
import com.teldevo.kuaitao.preference.UserController;

public class OppenRedEnvelopeCoverPresenter extends MvpPresenter<OppenRedEnvelopeCoverView> {

    public void envelopeCoverOpen() {
        getView().showLoading("正在加载......");
        getNetData(RetrofitManager.get().create(ApiService.class).envelopeCoverOpen(UserController.getOauthToken(), UserController.getOauthTokenSecret(), UserController.getUserId()), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                getView().hideLoading();
                getView().onRedEnvelopeCoverSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                // The failure code is passed on along with the message, so the view can react to
                // it.
                getView().onRedEnvelopeCoverFailure(code,message);
            }
        });
    }


}
