/*
 * Loads the signed-in user's profile for the drawer view. getUser sends the stored OAuth token and
 * secret to the user-info endpoint through the inherited getNetData, and the observer passes
 * either the UserInfoBean or the error message to DrawerLeftView.
 */
package com.teldevo.kuaitao.module.drawerleft.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.UserInfoBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.drawerleft.view.DrawerLeftView;
import com.teldevo.kuaitao.preference.UserController;

public class DrawerLeftPresenter extends MvpPresenter<DrawerLeftView> {


    public void getUser() {
        getNetData(RetrofitManager
                        .get().create(ApiService.class).getUserInfoData(UserController.getOauthToken(), UserController.getOauthTokenSecret()),
                new ApiObserver<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        getView().onGetUserSuccess(userInfoBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Only the message reaches the view; the error code is dropped here.
                        getView().onGetUserFailure(msg);
                    }
                });
    }
}
