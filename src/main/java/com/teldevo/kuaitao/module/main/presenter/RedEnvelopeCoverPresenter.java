/*
 * Wraps five authenticated requests for red envelope covers, each reporting to
 * RedEnvelopeCoverView. Every request takes the token and secret from UserController. Apart from
 * getAuthStatus, each shows a loading dialog before sending and hides it in both its success and
 * failure callbacks, then forwards the result. getAuthStatus runs without a dialog.
 */
package com.teldevo.kuaitao.module.main.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.CustomredCover;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.RedEnvelopeCoverList;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.main.view.RedEnvelopeCoverView;
import com.teldevo.kuaitao.preference.UserController;

public class RedEnvelopeCoverPresenter extends MvpPresenter<RedEnvelopeCoverView> {

    /**
     * No loading dialog is shown here, so this check can run alongside the other requests without
     * hiding their dialog.
     */
    public void getAuthStatus() {
        getNetData(RetrofitManager.get().create(ApiService.class).getAuthStatus(UserController.getOauthToken(), UserController.getOauthTokenSecret()), new ApiObserver<GetAuthStatusReturnBean>() {
            @Override
            public void onSuccess(GetAuthStatusReturnBean data) {
                getView().onGetAuthStatusSuccess(data);
            }

            @Override
            public void onFailure(int code, String message, String detail) {
                getView().onGetAuthStatusFailure(code, message, detail);
            }

            // This failure shape is left empty, so a failure arriving without a detail reaches the
            // view through no callback.
            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * 获取小红包封面列表某个id下的默认列表
     */
    public void getRedEnvElopeCoverList() {
        getView().showLoading("正在加载......");
        // The list id is fixed at "1", so this always fetches the same default list.
        getNetData(RetrofitManager.get().create(ApiService.class).getRedEnvElopeCoverList(UserController.getOauthToken(), UserController.getOauthTokenSecret(), "1"),
                new ApiObserver<RedEnvelopeCoverList>() {
                    @Override
                    public void onSuccess(RedEnvelopeCoverList data) {
                        getView().hideLoading();
                        getView().onRedEnvelopeCoverSuccess(data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        getView().hideLoading();
                        getView().onRedEnvelopeCoverFailure(code, message);
                    }
                });
    }

    /**
     * 校验自定义挂件封面列表是否可用
     *
     * @param id             某个id下的默认列表封面id
     * @param userid         用户id
     * @param check_goods_id 采集商品的id
     */
    public void checkDefaultCover(String id, String userid, String check_goods_id) {
        getView().showLoading("正在加载......");
        // This takes the same three ids as customredcover and only validates them. The view
        // decides whether to go on to customredcover.
        getNetData(RetrofitManager.get().create(ApiService.class).checkDefaultCover(UserController.getOauthToken(), UserController.getOauthTokenSecret(), id, userid, check_goods_id), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                getView().hideLoading();
                getView().onCheckDefaultCoverSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onCheckDefaultCoverFailure(code, message);
            }
        });
    }

    /**
     * 自定义挂件封面
     *
     * @param id             某个id下的默认列表封面id
     * @param userid         用户id
     * @param check_goods_id 采集商品的id
     */
    public void customredcover(String id, String userid, String check_goods_id) {
        getView().showLoading("正在加载......");
        getNetData(RetrofitManager.get().create(ApiService.class).customredcover(UserController.getOauthToken(), UserController.getOauthTokenSecret(), id, userid, check_goods_id), new ApiObserver<CustomredCover>() {
            @Override
            public void onSuccess(CustomredCover data) {
                getView().hideLoading();
                getView().onCustomredCoverSuccess(data);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onCustomredCoverFailure(code, message);
            }
        });
    }


    /**
     * 删除封面
     * @param id         某个id下的默认列表封面id
     * @param default_id 要删除的封面id
     */
    public void deleteRedEnvElopeCove(String id, String default_id) {
        getView().showLoading("正在加载......");
        getNetData(RetrofitManager.get().create(ApiService.class).deleteRedEnvElopeCover(UserController.getOauthToken(), UserController.getOauthTokenSecret(), id, default_id), new ApiObserver<BaseResp>() {
            @Override
            public void onSuccess(BaseResp data) {
                getView().hideLoading();
                // default_id is handed back with the response so the view knows which cover the
                // server removed without looking up state.
                getView().onDeleteRedEnvelopeCoverSuccess(data, default_id);

            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onDeleteRedEnvelopeCoverFailure(code, message);
            }
        });
    }
}
