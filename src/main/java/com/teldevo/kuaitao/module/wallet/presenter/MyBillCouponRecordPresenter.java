/*
 * Fetches one year's bill list page by page and passes each result to MyBillCouponRecordView.
 * refresh and loadMore both call getMyBillData, which advances the inherited nowPage counter per
 * request, so refresh must run first to restart at page 1; loadType decides which view callback
 * gets the answer.
 */
package com.teldevo.kuaitao.module.wallet.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.MyBillBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.wallet.view.MyBillCouponRecordView;
import com.teldevo.kuaitao.preference.UserController;

public class MyBillCouponRecordPresenter extends MvpPresenter<MyBillCouponRecordView> {
    public void refresh(int year, int rows) {
        // Reset to 0 so that the pre-increment in getMyBillData asks for page 1.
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
    public void getMyBillData(int year,int loadType,int rows) {
        // ++nowPage runs before the request is sent: refresh asks for page 1, then each loadMore
        // asks for 2, 3 and so on. A loadType other than 1 or 2 still advances the page but only
        // hides loading.
        getNetData(RetrofitManager.get().create(ApiService.class)
                .getMyBillListData(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(),
                        year,++nowPage, rows), new ApiObserver<MyBillBean>(){
            int totalCount = 0;
            int Total_amount_month = 0;
            @Override
            public void onSuccess(MyBillBean bean) {
                // Stored in the inherited totalPages before hasMore() is called in the switch
                // below.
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
                        // Roll back so a retry asks for the same page: page 2 fails, nowPage drops
                        // back to 1, and the next loadMore again sends 2.
                        nowPage--;
                        getView().onLoadMoreFailure(msg);
                        break;
                }
            }
        });
    }



}
