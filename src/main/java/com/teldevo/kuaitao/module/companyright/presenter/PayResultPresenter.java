/*
 * Fetches two results and reports each to PayResultView: a bonus code for a given order number,
 * and the open VIP time for the stored user. Unlike the other presenters here, neither call shows
 * or hides a loading dialog. On failure the view receives only the message.
 */
package com.teldevo.kuaitao.module.companyright.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;
import com.teldevo.kuaitao.bean.resp.OpenVipTimeBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.companyright.view.PayResultView;
import com.teldevo.kuaitao.preference.UserController;

import io.reactivex.ObservableSource;

public class PayResultPresenter extends MvpPresenter<PayResultView> {
    public void getBonusCode(String orderSn) {
        ApiService api = RetrofitManager.get().create(ApiService.class);
        // orderSn is sent as given, together with the two session token parts, and the response is
        // parsed as a CreateQRCodeBean.
        ObservableSource observableSource = api.getBonusCode(UserController.getOauthToken(), UserController.getOauthTokenSecret(), orderSn);
        getNetData(observableSource, new ApiObserver<CreateQRCodeBean>() {
            @Override
            public void onSuccess(CreateQRCodeBean data) {
                getView().onGetBonusDetailSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // Only the message reaches the view; the error code is dropped.
                getView().onGetBonusDetailFailure(message);
            }
        });

    }

    public void getOpenMemberVipTime() {
        ApiService api = RetrofitManager.get().create(ApiService.class);
        // The user id is taken from UserController rather than passed in, so this request is
        // always about the user stored there.
        ObservableSource observableSource = api.getOpenVipTime(UserController.getOauthToken(), UserController.getOauthTokenSecret(), UserController.getUserId());
        getNetData(observableSource, new ApiObserver<OpenVipTimeBean>() {
            @Override
            public void onSuccess(OpenVipTimeBean data) {
                getView().onGetOpenVipTimeSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().onGetOpenVipTimeFail(message);
            }
        });

    }
}
