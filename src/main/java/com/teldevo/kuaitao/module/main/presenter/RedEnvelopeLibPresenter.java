/*
 * Loads the red envelope cover library in one of two ways: by a given id, or as the default list
 * with no id. Both requests carry the stored token and secret, show a loading dialog and hide it
 * on success or failure. Both report through the same onRedEnvelopeLibSuccess and
 * onRedEnvelopeLibFailure callbacks. Because of that, the view cannot tell which call produced a
 * result, and overlapping calls are told apart only by the order their replies arrive in.
 */
package com.teldevo.kuaitao.module.main.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.RedEnvelopeLibList;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.main.view.RedEnvelopeLibView;
import com.teldevo.kuaitao.preference.UserController;

public class RedEnvelopeLibPresenter extends MvpPresenter<RedEnvelopeLibView> {

    /**
     * 获取小红包封面列表
     *
     * @param id 根据id获取列表
     */
    public void getRedEnvElopeLibList(String id) {
        getView().showLoading("正在加载......");
        // The id goes into the request unchecked, so a null or empty id is sent as it is.
        getNetData(RetrofitManager.get().create(ApiService.class).getRedEnvElopeLibList(UserController.getOauthToken(), UserController.getOauthTokenSecret(), id),
                new ApiObserver<RedEnvelopeLibList>() {
                    @Override
                    public void onSuccess(RedEnvelopeLibList data) {
                        getView().hideLoading();
                        getView().onRedEnvelopeLibSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().hideLoading();
                        getView().onRedEnvelopeLibFailure(code, message);
                    }
                });
    }

    /**
     * 获取小红包封面列表
     */
    public void getRedEnvElopeLibListDefault() {
        getView().showLoading("正在加载......");
        // Unlike getRedEnvElopeLibList, this sends only the token pair and leaves the choice of
        // list to the server.
        getNetData(RetrofitManager.get().create(ApiService.class).getRedEnvElopeLibListDefault(UserController.getOauthToken(), UserController.getOauthTokenSecret()),
                new ApiObserver<RedEnvelopeLibList>() {
                    @Override
                    public void onSuccess(RedEnvelopeLibList data) {
                        getView().hideLoading();
                        getView().onRedEnvelopeLibSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().hideLoading();
                        getView().onRedEnvelopeLibFailure(code, message);
                    }
                });
    }
}
