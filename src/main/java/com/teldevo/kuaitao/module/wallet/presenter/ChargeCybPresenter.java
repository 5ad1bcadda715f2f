/*
 * Loads the data for a charge screen and then submits a charge order for a ChargeCybView.
 * getChargeCybData fetches a ChargeCybBean. chargeCybData sends the payment type, the amount and a
 * processed password, and returns a WeChatBean. Both show a loading indicator before the request
 * and hide it on success and on failure.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import android.content.Context;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.ChargeCybBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.ChargeCybView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

public class ChargeCybPresenter extends MvpPresenter<ChargeCybView> {


    public void getChargeCybData() {
        getView().showLoading("正在加载数据...");
        // The string "1" is a fixed argument, sent the same on every call.
        getNetData(RetrofitManager.get().create(ApiService.class).getChargeCyb(UserController.getOauthToken(), UserController.getOauthTokenSecret(), "1"), new ApiObserver<ChargeCybBean>() {
            @Override
            public void onSuccess(ChargeCybBean chargeCyb) {
                getView().hideLoading();
                getView().onRefreshFinished(chargeCyb);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().hideLoading();
                getView().onRefreshFailure(msg);
            }
        });
    }

    public void chargeCybData(final Context context, final String type, String chage, String password) {
        getView().showLoading("正在加载数据...");
        // The password is passed through MD5Utils.getMd5ByThree before it goes into
        // creatChargePay.
        getNetData(RetrofitManager.get().create(ApiService.class).creatChargePay(UserController.getOauthToken(), UserController.getOauthTokenSecret(), type, chage, MD5Utils.getMd5ByThree(password)), new ApiObserver<WeChatBean>() {
            @Override
            public void onSuccess(WeChatBean bean) {
                getView().hideLoading();
                // type is captured from the call and echoed back, so the view knows which payment
                // type this bean belongs to.
                getView().onChargeSucess(bean, type);

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().hideLoading();
                // Unlike the load failure, this failure passes the error code along with the
                // message.
                getView().onChargeError(errorCode, msg);
            }
        });
    }


}
