package com.teldevo.kuaitao.module.login.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.ThirdDataBean;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.login.view.WxPersonDataView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

/**
 * 微信登录后绑定手机号并注册新用户
 */
public class WxPersonDataPresenter extends MvpPresenter<WxPersonDataView> {

    /**
     * Shows loading first. Both callbacks hide it before calling the view.
     */
    public void getVerifyCode(String phone, String code, String type) {
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).getVerifyCode(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), phone, code, type), new ApiObserver<VerifyCodeBean>() {
            @Override
            public void onSuccess(VerifyCodeBean respData) {
                getView().hideLoading();
                getView().onGetVerifyCodeSuccess(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Here code is the error code of onFailure, which shadows the method's code
                // argument.
                getView().hideLoading();
                getView().onGetVerifyCodeFailure(msg);
            }
        });
    }

    /**
     * 密码和登录、注册时一样加密后发送
     */
    public void bindNewUser(String uname, String password, String type, String type_uid, String access_token,
                            String phone, String other_avatar) {
        // Callers pass the plain password. Only this method hashes it.
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).bindNewUser(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), uname, MD5Utils.getMd5ByThree(password), type, type_uid,
                access_token, phone, other_avatar), new ApiObserver<ThirdDataBean>() {
            @Override
            public void onSuccess(ThirdDataBean respData) {
                getView().hideLoading();
                getView().onbindNewUserSuccess(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                // Only the message reaches the view; the error code is not passed on.
                getView().onbindNewUserFailure(msg);
            }
        });
    }
}
