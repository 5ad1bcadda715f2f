package com.teldevo.kuaitao.module.login.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.RegisBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.login.view.PersonalInfoView;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 注册：提交个人资料
 */
public class PersonalInfoPresenter extends MvpPresenter<PersonalInfoView> {

    /**
     * Every field is sent as a string, including avatar width and height.
     */
    public void signIn(String phone, String email, String code, String password, String username, String location,
                       String province, String city, String area, String sex, String birthday, String intro,
                       String avatarW, String avatarH, String avatarUrl) {
        // The loading dialog is shown before the request. Both callbacks hide it before notifying
        // the view.
        getView().showLoading("注册中....");
        getNetData(RetrofitManager.get().create(ApiService.class).signIn(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), phone, email, code, password, username, location, province,
                city, area, sex, birthday, intro, avatarW, avatarH, avatarUrl), new ApiObserver<RegisBean>() {
            @Override
            public void onSuccess(RegisBean respData) {
                getView().hideLoading();
                getView().onSignInSuccess(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                // Only the message is passed on; the error code is dropped.
                getView().onSignInFailure(msg);
            }
        });
    }
}
