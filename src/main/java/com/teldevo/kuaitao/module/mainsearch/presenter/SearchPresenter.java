/*
 * Presenter for the shop-search list. getData sends the keyword, lastView flag, coordinates and
 * page to getShopSearch, and sends the result to onRefreshFinished or onRefreshFailure. Page
 * counting is left to the caller. getCshop fetches details for one uid and sends them to
 * onCouponInfoSuccess or onCouponInfoFailure with the error code.
 */
package com.teldevo.kuaitao.module.mainsearch.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.ShopSearchBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.mainsearch.view.SearchView;
import com.teldevo.kuaitao.preference.UserController;

import io.reactivex.Observable;

public class SearchPresenter extends MvpPresenter<SearchView> {


    /**
     * Hands the same key, flag, coordinates and page on to getData.
     */
    public void loadMore(String key,boolean lastView,String latitude,String longitude,int page,int pageSize){
        getData(key, lastView,latitude,longitude,page);
    }
    public void getData(String key, boolean lastView,String latitude,String longitude,int page) {
        ApiService apiService = RetrofitManager.get().create(ApiService.class);

        Observable<ShopSearchBean> observable = apiService.getShopSearch(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                key,
                lastView,
                latitude,
                longitude,
                page);

        getNetData(observable, new ApiObserver<ShopSearchBean>() {
            @Override
            public void onSuccess(ShopSearchBean bean) {
                // First pages and later pages both use this one callback; the view tells them
                // apart by its own page counter.
                getView().onRefreshFinished(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onRefreshFailure(errorMsg);
            }
        });
    }


    public void getCshop(String type,String uid){
        ApiService apiService =RetrofitManager.get().create(ApiService.class);
        // Sends the type and uid strings as given, with the OAuth token and secret.
        Observable<SourceOfWealthDetailsBean> observable = apiService.getCshop(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                type,
                uid);
        getNetData(observable, new ApiObserver<SourceOfWealthDetailsBean>() {
            @Override
            public void onSuccess(SourceOfWealthDetailsBean bean) {
                getView().onCouponInfoSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onCouponInfoFailure(errorCode, errorMsg);
            }
        });
    }
}
