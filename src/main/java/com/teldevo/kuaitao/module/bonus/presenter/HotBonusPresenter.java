/*
 * Loads pages of bonus items for a HotBonusView and keeps the paging state in the nowPage and
 * totalPages fields inherited from MvpPresenter. refresh resets nowPage to 0 and loadMore keeps
 * it. Both go through hotbonus, and the load_type they pass decides which view callback gets the
 * result.
 */
package com.teldevo.kuaitao.module.bonus.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.bonus.view.HotBonusView;
import com.teldevo.kuaitao.preference.UserController;

public class HotBonusPresenter extends MvpPresenter<HotBonusView> {

    public void refresh(String tid,String number,String lat, String lng) {
        // Because the request pre-increments nowPage, resetting it to 0 makes a refresh ask for
        // page 1.
        nowPage = 0;
        hotbonus(tid, number, lat, lng, 1);
    }

    public void loadMore(String tid,String number,String lat, String lng) {
        // loadMore leaves nowPage alone, so after a refresh it asks for page 2.
        hotbonus(tid, number, lat, lng, 2);
    }

    /**
     * 红包列表，load_type 1 为刷新，2 为加载更多
     */
    public void hotbonus(String tid,String number,String lat, String lng, int load_type) {
        getView().showLoading("努力加载中...");
        // nowPage goes up before the request is sent and is rolled back when a load more
        // fails, so the next try asks for the same page.
        getNetData(RetrofitManager.get().create(ApiService.class).getBonusData(UserController.getOauthToken(), UserController.getOauthTokenSecret(), tid, number, lat,lng,++nowPage,pageRows),
                new ApiObserver<IndexBonusDataListBean>() {

                    // Total row count from the latest response; it is passed only to
                    // onRefreshFinished.
                    int			totalCount	= 0;

                    @Override
                    public void onSuccess(IndexBonusDataListBean t) {
                        // totalPages is stored before the callbacks run, so the value hasMore()
                        // reads comes from this response.
                        totalPages = t.getTotalPages();
                        totalCount = t.getTotalRows();
                        getView().hideLoading();
                        // Any load_type other than 1 or 2 only hides the loading dialog and tells
                        // the view nothing.
                        switch (load_type) {
                            case 2:
                                getView().onLoadMoreFinished(t, hasMore());
                                break;
                            case 1:
                                getView().onRefreshFinished(t, totalCount, hasMore());
                                break;
                        }
                    }

                    @Override
                    public void onFailure( int code,String msg) {
                        getView().hideLoading();
                        switch (load_type) {
                            case 2:
                                nowPage--;
                                getView().onLoadMoreFailure(msg);
                                break;
                            case 1:
                                // A failed refresh leaves nowPage at 1, which is where it was set
                                // before the request.
                                getView().onRefreshFailure(msg);
                                break;
                        }
                    }
                });
    }

}
