/*
 * Fetches the certification status for CertificationView. It calls showLoading before the request,
 * then calls hideLoading before passing the result on, both on success and on the three-argument
 * failure.
 */
package com.teldevo.kuaitao.module.bonusbuttom.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.bonusbuttom.view.CertificationView;
import com.teldevo.kuaitao.preference.UserController;

public class CertificationPresenter extends MvpPresenter<CertificationView> {


    /**
     * 获取商家认证情况
     */
    public void getAuthStatus() {
        // Shown before the request starts; the matching hideLoading happens inside the observer.
        getView().showLoading("加载中....");
        getNetData(
                RetrofitManager.get().create(ApiService.class)
                        .getAuthStatus(UserController.getOauthToken()
                                , UserController.getOauthTokenSecret()), new ApiObserver<GetAuthStatusReturnBean>() {
            @Override
            public void onSuccess(GetAuthStatusReturnBean authUserReturnBean) {
                getView().hideLoading();// 最先
                getView().onGetAuthStatusSuccess(authUserReturnBean);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFailure(int code, String msg, String isExp) {
                getView().hideLoading();// 最先
                getView().onGetAuthStatusFailure(code, msg, isExp);
            }
        });
    }


}
