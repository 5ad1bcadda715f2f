/*
 * Pages through the user's cash gifts for an ActMyCashGiftView, filtered by a status and a
 * keyword. refresh resets the inherited page counter nowPage to 0 and loadMore keeps it. Both go
 * through getMyCashGift, where loadType 1 means refresh and 2 means load more. Each response's
 * page count is written into the inherited totalPages before hasMore() is passed to the view.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.MyBillBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.ActMyCashGiftView;
import com.teldevo.kuaitao.preference.UserController;

public class ActMyCashGiftPresenter extends MvpPresenter<ActMyCashGiftView> {


    /**
     * After the reset to 0, the increment in getMyCashGift makes the request ask for page 1.
     */
    public void refresh(int status, String keyword) {
        nowPage = 0;
        getMyCashGift(status, 1, keyword);
    }

    public void loadMore(int status, String keyword) {
        getMyCashGift(status, 2, keyword);
    }

    public void getMyCashGift(int status, int loadType, String keyword) {
        getView().showLoading("正在加载数据...");
        // The page is advanced before the request; a failed load steps nowPage back so the
        // next load more asks for that page again.
        nowPage++;
        getNetData(RetrofitManager.get().create(ApiService.class)
                .getMyCashGift(UserController.getOauthToken(), UserController.getOauthTokenSecret(), status, nowPage, keyword), new ApiObserver<MyBillBean>() {
            // This count belongs to this one request, and only the refresh callback passes it on.
            int totalCount = 0;

            @Override
            public void onSuccess(MyBillBean bean) {
                totalPages = bean.getTotalPages();
                totalCount = bean.getTotalRows();
                getView().hideLoading();
                // Any loadType other than 1 or 2 still stores totalPages and hides the indicator,
                // but tells the view nothing.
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
                // nowPage is stepped back for both load types, so a failed refresh leaves it at 0
                // again.
                nowPage--;
                getView().hideLoading();
                switch (loadType) {
                    case 1:
                        getView().onRefreshFailure(msg);
                        break;
                    case 2:
                        getView().onLoadMoreFailure(msg);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
