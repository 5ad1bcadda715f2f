/*
 * Pages through the user's prize list and claims individual prizes. refresh and loadMore both go
 * through getFinancesData, which advances the inherited page counter before each request and
 * stores the total page count from the response before calling hasMore. loadType 1 means refresh
 * and 2 means load more, and it selects which view callbacks receive the result.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.MyPrizeBean;
import com.teldevo.kuaitao.bean.PrizeDetailBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.MyPrizeListView;
import com.teldevo.kuaitao.preference.UserController;

public class MyPrizeListPresenter extends MvpPresenter<MyPrizeListView> {

    /**
     * name, phone and address are the recipient details sent with the claim; the returned prize
     * detail goes straight to the view.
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

    /**
     * 刷新时
     */
    public void refresh() {
        // Resetting to 0 works because getFinancesData pre-increments the counter, so a refresh
        // always requests page 1.
        nowPage = 0;
        getFinancesData(1);
    }

    /**
     * 上拉时
     */
    public void loadMore() {
        // nowPage is not reset here, so each call asks for the next page. A failed call moves the
        // page back, so a retry asks for the same page.
        getFinancesData(2);
    }

    public void getFinancesData(final int loadType) {
        getView().showLoading("正在加载数据...");
        // The counter is incremented before the call. For example, after a refresh it is 1, the
        // first loadMore sends 2 and the next sends 3.
        getNetData(RetrofitManager.get().create(ApiService.class).getMyPrizeList(UserController
                .getOauthToken(), UserController.getOauthTokenSecret(), ++nowPage, pageRows), new ApiObserver<MyPrizeBean>() {
            // Per-request value, filled from getTotalRows on success and passed only to the
            // refresh callback.
            int totalCount = 0;

            @Override
            public void onSuccess(MyPrizeBean data) {
                // totalPages is updated before hasMore() is called below, so that call sees this
                // response's page count.
                totalPages = data.getTotalPages();
                totalCount = data.getTotalRows();
                getView().hideLoading();
                switch (loadType) {
                    case 1:
                        getView().onRefreshFinished(data, totalCount, hasMore());
                        break;
                    case 2:
                        getView().onLoadMoreFinished(data, hasMore());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                switch (loadType) {
                    case 1:
                        // A failed refresh does not decrement, leaving the counter at 1, so a
                        // following loadMore asks for page 2 rather than retrying page 1.
                        getView().onRefreshFailure(msg);
                        break;
                    case 2:
                        nowPage--;
                        getView().onLoadMoreFailure(msg);
                        break;
                }
            }
        });
    }

}
