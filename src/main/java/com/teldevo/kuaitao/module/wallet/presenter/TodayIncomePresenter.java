/*
 * Loads income data of a given type in one request and reports it through TodayIncomeView's
 * refresh callbacks. The loading indicator shown before the call is hidden again on both success
 * and failure.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.DailyIncomeBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.TodayIncomeView;
import com.teldevo.kuaitao.preference.UserController;

public class TodayIncomePresenter extends MvpPresenter<TodayIncomeView> {
    public void getFinancesData(int type) {
        getView().showLoading("正在加载数据...");
        // The request sends type and the inherited pageRows but no page number.
        getNetData(RetrofitManager.get().create(ApiService.class)
                .getTodayIncomeData(UserController.getOauthToken(), UserController.getOauthTokenSecret(),
                        type,pageRows), new ApiObserver<DailyIncomeBean>() {
            // Nothing here assigns totalCount, so onRefreshFinished always receives 0 for it.
            int totalCount = 0;
            @Override
            public void onSuccess(DailyIncomeBean bean) {
                getView().hideLoading();
                getView().onRefreshFinished(bean,totalCount,hasMore());

            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().onRefreshFailure(msg);
            }
        });
    }
}
