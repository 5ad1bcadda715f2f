/*
 * Asks the server for the QR code data of one bonus code and passes the CreateQRCodeBean result,
 * or the failure message, to a QRCodeBonusView.
 */
package com.teldevo.kuaitao.module.bonus.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.bonus.view.QRCodeBonusView;
import com.teldevo.kuaitao.preference.UserController;

public class QRCodeBonusPresenter extends MvpPresenter<QRCodeBonusView> {
    public void getBonusCode(String bonusCode){
        // The request carries the user's OAuth token and secret, and the loading state is not
        // changed here.
        getNetData(RetrofitManager.get().create(ApiService.class).getBonusCode(UserController.getOauthToken(),UserController.getOauthTokenSecret(),bonusCode), new ApiObserver<CreateQRCodeBean>() {
            @Override
            public void onSuccess(CreateQRCodeBean t) {
                getView().onGetBonusDetailSuccess(t);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onGetBonusDetailFailure(msg);
            }
        });
    }
}
