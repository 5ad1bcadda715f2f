/*
 * Pages through finance records for a FinancesView, filtered by status, with the page size taken
 * from the inherited pageRows. refresh resets the inherited nowPage to 0 and loadMore keeps it.
 * Calling loadMore before any refresh therefore asks for the page after whatever nowPage already
 * holds. Each response's page count is stored in the inherited totalPages before hasMore() is
 * passed to the view.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.FinancialCyBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.FinancesView;
import com.teldevo.kuaitao.preference.UserController;

public class FinancesPresenter extends MvpPresenter<FinancesView> {


    public void refresh(int status) {
        nowPage = 0;
        getFinancesData(status, 1);
    }

    public void loadMore(int status) {
        getFinancesData(status, 2);
    }

    /**
     * 分页获取财务数据，loadType 为 1 时刷新，为 2 时加载更多
     */
    public void getFinancesData(int status, int loadType) {
        getView().showLoading("正在加载数据...");
        // ++nowPage advances the page before the call, so after a refresh and then two load more
        // calls the pages asked for are 1, 2 and 3; a failed load more is asked for again.
        getNetData(RetrofitManager.get().create(ApiService.class)
                .getFinancesData(UserController.getOauthToken(), UserController.getOauthTokenSecret(), status, ++nowPage, pageRows), new ApiObserver<FinancialCyBean>() {
            // This count is scoped to this one request; only the refresh callback passes it on.
            int totalCount = 0;

            @Override
            public void onSuccess(FinancialCyBean bean) {
                // totalPages is written before either view call reads hasMore().
                totalPages = bean.getTotalPages();
                totalCount = bean.getTotalRows();
                getView().hideLoading();
                switch (loadType) {
                    case 1:
                        getView().onRefreshFinished(bean, totalCount, hasMore());
                        break;
                    case 2:
                        getView().onLoadMoreFinished(bean, hasMore());
                        break;
                    // Any other loadType only updates totalPages and hides the indicator.
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().hideLoading();
                switch (loadType) {
                    // A failed refresh keeps nowPage at 1, unlike a failed load more.
                    case 1:
                        getView().onRefreshFailure(msg);
                        break;
                    case 2:
                        nowPage--;
                        getView().onLoadMoreFailure(msg);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
