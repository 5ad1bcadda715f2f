/*
 * Loads the user's shipping address list and hands the parsed response to ActMyAddressListView.
 * refresh simply re-runs the same request, since the list is fetched whole with no page number.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.AddressListResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.ActMyAddressListView;
import com.teldevo.kuaitao.preference.UserController;

public class MyAddressListPresenter extends MvpPresenter<ActMyAddressListView> {
    /**
     * 刷新时
     */
    public void refresh() {
        getFinancesData();
    }

    public void getFinancesData() {
        getNetData(RetrofitManager.get().create(ApiService.class).getListAddress(UserController
                .getOauthToken(), UserController.getOauthTokenSecret()), new ApiObserver<AddressListResp>() {

            @Override
            public void onSuccess(AddressListResp t) {
                getView().onRefreshFinished(t);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the failure path hides the loading indicator here; success passes the
                // response on without calling hideLoading.
                getView().hideLoading();
                getView().onRefreshFailure(msg);
            }
        });
    }
}
