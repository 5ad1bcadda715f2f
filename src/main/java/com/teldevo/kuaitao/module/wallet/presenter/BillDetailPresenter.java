/*
 * Loads bill data for a BillDetailView through two independent requests. getBillDetailData fetches
 * one bill's details by id within a start and end time, and getCshop fetches a detail bean for a
 * time range alone. Each shows a loading indicator before its request and hides it in whichever
 * callback runs. Each then reports to its own pair of view methods.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import android.util.Log;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BillDetailsBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.BillDetailView;
import com.teldevo.kuaitao.preference.UserController;

public class BillDetailPresenter extends MvpPresenter<BillDetailView> {


    public void getBillDetailData(String billId, String startTime, String endTime) {
        getView().showLoading("正在加载数据...");

        getNetData(RetrofitManager.get().create(ApiService.class)
                .getTransferdetails(UserController.getOauthToken(), UserController.getOauthTokenSecret(), billId, startTime, endTime), new ApiObserver<BillDetailsBean>() {
            @Override
            public void onSuccess(BillDetailsBean bean) {
                getView().hideLoading();
                getView().onRefreshFinished(bean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().hideLoading();
                // Only the message is passed on here, whereas the getCshop failure also passes the
                // error code.
                getView().onRefreshFailure(msg);
            }
        });
    }

    public void getCshop(String startTime, String endTime) {
        getView().showLoading("正在加载数据...");
        getNetData(RetrofitManager.get().create(ApiService.class).getCshop(UserController.getOauthToken(), UserController.getOauthTokenSecret(), startTime, endTime), new ApiObserver<SourceOfWealthDetailsBean>() {
            @Override
            public void onSuccess(SourceOfWealthDetailsBean bean) {
                // Both outcomes log under the inherited TAG before the view is updated.
                Log.d(TAG,"成功了");
                getView().hideLoading();
                getView().onCouponInfoSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                Log.d(TAG,"失败了");
                getView().hideLoading();
                getView().onCouponInfoFailure(errorCode, msg);
            }
        });
    }
}
