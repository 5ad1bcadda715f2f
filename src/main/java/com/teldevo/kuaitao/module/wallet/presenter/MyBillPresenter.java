/*
 * Pages through one year's bills for MyBillView. It shares the inherited nowPage counter between
 * refresh, which zeroes it, and loadMore, which continues from it. Every request goes through
 * getMyBillData, and the loadType argument sends the result to the refresh or load-more callbacks.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.MyBillBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.MyBillView;
import com.teldevo.kuaitao.preference.UserController;

public class MyBillPresenter extends MvpPresenter<MyBillView> {
    public void refresh(int year, int rows) {
        // Zeroed here because getMyBillData increments nowPage before using it, so the first
        // request is for page 1.
        nowPage = 0;
        getMyBillData(year,1,rows);
    }
    public void loadMore(int year, int rows) {
        getMyBillData(year,2,rows);
    }

    /**
     * 获取我的账户的账单课程列表
     * @param loadType 1 刷新, 2 加载更多
     */
    public void getMyBillData(int year, int loadType, int rows) {
        // The page sent is the already-incremented nowPage. The OAuth token and secret from
        // UserController travel with every call.
        getNetData(RetrofitManager.get().create(ApiService.class)
                .getMyBillListData(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(),
                        year,++nowPage, rows), new ApiObserver<MyBillBean>(){
            int totalCount = 0;
            int Total_amount_month = 0;
            @Override
            public void onSuccess(MyBillBean bean) {
                // totalPages must be set before hasMore() runs, since both sit on the inherited
                // presenter state.
                totalPages = bean.getTotalPages();
                totalCount = bean.getTotalRows();
                Total_amount_month = bean.getTotal_amount_month();
                getView().hideLoading();
                switch (loadType) {
                    case 1:
                        getView().onRefreshFinished(bean,totalCount,Total_amount_month,hasMore());
                        break;
                    case 2:
                        getView().onLoadMoreFinished(bean,hasMore());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                switch (loadType) {
                    case 1:
                        getView().onRefreshFailure(msg);
                        break;
                    case 2:
                        // Only load-more failures undo the increment. A failed refresh leaves
                        // nowPage at 1.
                        nowPage--;
                        getView().onLoadMoreFailure(msg);
                        break;
                }
            }
        });
    }



}
