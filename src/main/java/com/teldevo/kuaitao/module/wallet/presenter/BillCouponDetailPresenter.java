/*
 * Fetches one coupon's detail by id for a BillCouponDetailView. A loading indicator is shown first
 * and hidden in both the success and failure callbacks. The bean, or the failure message, is then
 * passed on.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.GetCouponInfoReturnBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.BillCouponDetailView;
import com.teldevo.kuaitao.preference.UserController;

public class BillCouponDetailPresenter extends MvpPresenter<BillCouponDetailView> {


    public void getBillDetailData(String id) {
        getView().showLoading("正在加载数据...");
        // The id is sent unchanged, together with the stored OAuth token and secret.
        getNetData(RetrofitManager.get().create(ApiService.class).getCouponInfo(UserController.getOauthToken(), UserController.getOauthTokenSecret(), id), new ApiObserver<GetCouponInfoReturnBean>() {
            @Override
            public void onSuccess(GetCouponInfoReturnBean bean) {
                getView().hideLoading();
                getView().onRefreshFinished(bean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().hideLoading();
                // The error code is dropped; only the message reaches the view.
                getView().onRefreshFailure(msg);
            }
        });
    }

}
