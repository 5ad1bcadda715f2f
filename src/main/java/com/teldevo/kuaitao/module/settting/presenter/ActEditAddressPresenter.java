/*
 * Sends add, delete and edit requests for the user's shipping addresses, each authenticated with
 * the stored OAuth token and secret. All three report through the same onRefreshFinished and
 * onRefreshFailure view callbacks. The view therefore can't tell from the callback alone which
 * operation finished and needs to keep track of that itself.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.ActEditAddressView;
import com.teldevo.kuaitao.preference.UserController;

public class ActEditAddressPresenter extends MvpPresenter<ActEditAddressView> {
    /**
     * The API takes its arguments in the order phone, location, address, name, which differs from
     * this method's parameter order.
     */
    public void addAddress(String mLocation, String mName, String mPhone, String mAddress) {
        // The raw BaseResp goes to the view untouched; this presenter does not check any
        // server-side status in it.
        getNetData(RetrofitManager.get().create(ApiService.class).addAddress(UserController.getOauthToken
                (), UserController.getOauthTokenSecret(), mPhone, mLocation, mAddress, mName), new
                ApiObserver<BaseResp>() {

            @Override
            public void onSuccess(BaseResp o) {
                getView().onRefreshFinished(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onRefreshFailure(msg);
            }
        });
    }

    /**
     * id is the server identifier of the address, passed as given; no loading indicator is shown
     * or hidden around this request.
     */
    public void deleteAddress(String id) {
        getNetData(RetrofitManager.get().create(ApiService.class).deleteAddress(UserController
                .getOauthToken(), UserController.getOauthTokenSecret(), id), new ApiObserver<BaseResp>()
        {

            @Override
            public void onSuccess(BaseResp o) {
                getView().onRefreshFinished(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onRefreshFailure(msg);
            }
        });
    }

    /**
     * The API takes its arguments in the order id, phone, location, address, name. Keep this
     * mapping when you change either signature.
     */
    public void editAddress(String id, String mLocation, String mName, String mAddress, String mPhone) {
        getNetData(RetrofitManager.get().create(ApiService.class).editAddress(UserController
                .getOauthToken(), UserController.getOauthTokenSecret(), id, mPhone,
                mLocation,mAddress,mName), new ApiObserver<BaseResp>() {

            @Override
            public void onSuccess(BaseResp o) {
                getView().onRefreshFinished(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the edit failure path calls hideLoading in this presenter; the success path
                // and the add and delete paths do not.
                getView().hideLoading();
                getView().onRefreshFailure(msg);
            }
        });
    }
}
