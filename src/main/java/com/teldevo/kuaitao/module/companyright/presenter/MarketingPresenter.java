/*
 * Handles three requests for the marketing screen: reading the auth status, loading the saved
 * marketing data, and saving new content with an image reference and an id. Each call shows a
 * loading dialog and sends the two OAuth token parts from UserController. In every callback the
 * dialog is hidden before the result or error is handed to MarketingView. The methods share no
 * state in this class, and each outcome reaches the view through its own pair of callbacks.
 */
package com.teldevo.kuaitao.module.companyright.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.UploadMvpPresenter;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.GetMarketingDataReturnBean;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.companyright.view.MarketingView;
import com.teldevo.kuaitao.preference.UserController;

import io.reactivex.ObservableSource;

public class MarketingPresenter extends UploadMvpPresenter<MarketingView> {
    /**
     * Same status request as elsewhere; both failure paths reach the view.
     */
    public void getAuthStatus(){
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        ObservableSource observableSource = api.getAuthStatus(UserController.getOauthToken(),UserController.getOauthTokenSecret());
        getNetData(observableSource, new ApiObserver<GetAuthStatusReturnBean>() {
            @Override
            public void onSuccess(GetAuthStatusReturnBean data) {
                getView().hideLoading();
                getView().onGetAuthStatusSuccess(data);
            }

            @Override
            public void onFailure(int code, String message,String url) {
                getView().hideLoading();
                getView().onGetAuthStatusFailure(code, message,url);
            }

            // A failure arriving here has no url; the view is told with a null url.
            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onGetAuthStatusFailure(code, message, null);
            }
        });
    }

    /**
     * content, img and id are passed to the save endpoint after the two token parts, with no
     * checks here. The CommonResp response goes to the view as it arrives.
     */
    public void saveMarketingData(String content,String img,String id){
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        ObservableSource observableSource = api.saveMarketingData(UserController.getOauthToken(),UserController.getOauthTokenSecret(),content,img,id);
        getNetData(observableSource, new ApiObserver<CommonResp>() {
            @Override
            public void onSuccess(CommonResp data) {
                // Loading is hidden before the view is told of the save, both in this callback and
                // in the failure callback below.
                getView().hideLoading();
                getView().onSaveMarketingDataSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onSaveMarketingDataFailure(code, message);
            }
        });
    }

    /**
     * Takes no arguments, because the request sends only the two session token parts.
     */
    public void getMarketingData(){
        getView().showLoading("加载中....");
        ApiService api = RetrofitManager.get().create(ApiService.class);
        ObservableSource observableSource = api.getMarketingData(UserController.getOauthToken(),UserController.getOauthTokenSecret());
        getNetData(observableSource, new ApiObserver<GetMarketingDataReturnBean>() {
            @Override
            public void onSuccess(GetMarketingDataReturnBean data) {
                getView().hideLoading();
                getView().onGetMarketingDataSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onGetMarketingDataFailure(code, message);
            }
        });
    }
}
