package com.teldevo.kuaitao.module.login.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.login.view.UpdateUserAttributeView;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 修改用户属性：type 1 新用户已同意协议，3 已开通钱包
 */
public class UpdateUserAttributePresenter extends MvpPresenter<UpdateUserAttributeView> {

    /**
     * type is sent as given. The new-user guide page sends "2" on its own.
     */
    public void updateUserAttribute(String type) {
        // The loading dialog is shown first and hidden in both callbacks before the view is told.
        getView().showLoading("加载中....");
        getNetData(RetrofitManager.get().create(ApiService.class).updateUserAttribute(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), type), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp respData) {
                getView().hideLoading();
                getView().onRefreshFinished(respData);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().hideLoading();
                getView().onRefreshFailure(msg);
            }
        });
    }
}
