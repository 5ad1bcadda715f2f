/*
 * Backs the settings screen with two requests: loading the current user's profile and logging out.
 * Profile results go straight to SettingView. Logout is wrapped in a loading indicator that both
 * callbacks hide before telling the view the outcome.
 */
package com.teldevo.kuaitao.module.settting.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.UserInfoBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.view.SettingView;
import com.teldevo.kuaitao.preference.UserController;

public class SettingPresenter extends MvpPresenter<SettingView> {
    /**
     * No loading indicator is shown or hidden for this fetch; the view gets either the parsed
     * profile or the failure message.
     */
    public void getUserInfoData(){
        getNetData(RetrofitManager.get().create(ApiService.class).getUserInfoData(UserController.getOauthToken(),UserController.getOauthTokenSecret() ),new ApiObserver<UserInfoBean>(){

            @Override
            public void onSuccess(UserInfoBean o) {
                getView().onGetUserSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().onGetUserFailure(msg);
            }
        });
    }


    public void logout() {
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).logout(UserController.getOauthTokenSecret
                (), UserController.getOauthToken()), new ApiObserver<BaseResp>() {

            @Override
            public void onSuccess(BaseResp o) {
                getView().hideLoading();
                // onLogoutSuccess receives the raw response; this presenter clears no stored login
                // state itself.
                getView().onLogoutSuccess(o);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().onLogoutFailure(msg);
            }
        });
    }
}
