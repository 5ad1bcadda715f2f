/*
 * Pages through finance use records for a FinanceUseInfoView, filtered by status, with the page
 * size taken from the inherited pageRows. refresh sets the inherited nowPage to 0 and loadMore
 * keeps it. Both call getFinanceUseData, with loadType 1 for refresh and 2 for load more. Each
 * response's page count is stored in the inherited totalPages before hasMore() is reported to the
 * view.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.FinanceUseInfoBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.FinanceUseInfoView;
import com.teldevo.kuaitao.preference.UserController;

public class FinanceUseInfoPresenter extends MvpPresenter<FinanceUseInfoView> {

    /**
     * After the reset, the increment in getFinanceUseData makes the request ask for page 1.
     */
    public void refresh(int status) {
        nowPage = 0;
        getFinanceUseData(status, 1);
    }

    public void loadMore(int status) {
        getFinanceUseData(status, 2);
    }

    public void getFinanceUseData(int status, int loadType) {
        getView().showLoading("正在加载数据...");
        // nowPage is advanced before the request; a failed load more steps it back, so the next
        // load more asks for the same page.
        nowPage++;
        getNetData(RetrofitManager.get().create(ApiService.class)
                .getFinanceUseInfoData(UserController.getOauthToken(), UserController.getOauthTokenSecret(), status, nowPage, pageRows), new ApiObserver<FinanceUseInfoBean>() {
            // This count is scoped to this one request and is read only by the refresh callback.
            int totalCount = 0;

            @Override
            public void onSuccess(FinanceUseInfoBean bean) {
                totalPages = bean.getTotalPages();
                totalCount = bean.getTotalRows();
                getView().hideLoading();
                // Any other loadType still stores totalPages and hides the indicator, but calls no
                // view method.
                switch (loadType) {
                    case 1:
                        getView().onRefreshFinished(bean, totalCount, hasMore());
                        break;
                    case 2:
                        getView().onLoadMoreFinished(bean, hasMore());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                getView().hideLoading();
                // Only a failed load more steps nowPage back; a failed refresh leaves it at 1.
                switch (loadType) {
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
