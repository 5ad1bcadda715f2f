/*
 * Fetches a QR code for a bonus. getBonusCode sends the bonus id with the stored OAuth token and
 * secret through the inherited getNetData, and passes either the CreateQRCodeBean or the error
 * message to VRLinkView.
 */
package com.teldevo.kuaitao.module.drawerleft.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.drawerleft.view.VRLinkView;
import com.teldevo.kuaitao.preference.UserController;

public class VRLinkPresenter extends MvpPresenter<VRLinkView> {
    /**
     * Success goes through onGetBonusDetailSuccess carrying the CreateQRCodeBean. On failure only
     * the message reaches the view, and the error code is dropped.
     */
    public void getBonusCode(String bonus_id) {
        getNetData(RetrofitManager
                        .get().create(ApiService.class).getBonusCode(UserController.getOauthToken(), UserController.getOauthTokenSecret(), bonus_id),
                new ApiObserver<CreateQRCodeBean>() {

                    @Override
                    public void onSuccess(CreateQRCodeBean createQRCodeBean) {
                        getView().onGetBonusDetailSuccess(createQRCodeBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        getView().onGetBonusDetailFailure(msg);
                    }
                });

    }
}
