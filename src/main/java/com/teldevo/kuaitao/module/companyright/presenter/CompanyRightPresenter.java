/*
 * Fetches the banner list for one page id from the authenticated banner endpoint and reports the
 * result to the attached view, with a loading dialog shown while the request runs.
 */
package com.teldevo.kuaitao.module.companyright.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.BannerList;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.companyright.view.CompanyRightView;
import com.teldevo.kuaitao.preference.UserController;

import io.reactivex.ObservableSource;

public class CompanyRightPresenter extends MvpPresenter<CompanyRightView> {
    public void getBannerList(String pageId){
        getView().showLoading("正在加载......");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        // Both OAuth token parts are read from the stored user session on each call and are sent
        // along with the page id.
        ObservableSource observableSource = api.getAuthBannerList(UserController.getOauthToken(),UserController.getOauthTokenSecret(),pageId);
        getNetData(observableSource, new ApiObserver<BannerList>() {
            @Override
            public void onSuccess(BannerList data) {
                // The loading dialog is hidden before the result is delivered, on success and on
                // failure alike.
                getView().hideLoading();
                getView().onLoadBannerListSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onLoadBannerListFailure(code, message);
            }
        });
    }
}
