/*
 * Claims a single prize from its detail screen, sending the prize id, type and recipient name,
 * phone and address with the OAuth credentials, and passes the returned prize detail to
 * PrizeDetailView.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.PrizeDetailBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.PrizeDetailView;
import com.teldevo.kuaitao.preference.UserController;

public class PrizeDetailPresenter extends MvpPresenter<PrizeDetailView> {

    /**
     * The request matches MyPrizeListPresenter.receivePrize argument for argument; only the view
     * receiving the result differs.
     */
    public void receivePrize(String id, int type, String name, String phone, String address) {
        getNetData(RetrofitManager.get().create(ApiService.class).receivePrize(UserController
                .getOauthToken(), UserController.getOauthTokenSecret(), id, type, name, phone, address), new ApiObserver<PrizeDetailBean>() {

            @Override
            public void onSuccess(PrizeDetailBean o) {
                getView().onReceivePrizeSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onReceivePrizeFailure(msg);
            }
        });

    }
}
