package com.teldevo.kuaitao.module.discover.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.UnreadMessage;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.discover.view.NoticeView;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 通知列表
 */
public class NoticePresenter extends MvpPresenter<NoticeView> {

    /**
     * Fetches one page of unread notices. The page number is passed through unchanged, and the
     * user id is taken from the stored login.
     */
    public void getUnreadMessage(int page) {
        getNetData(RetrofitManager.get().create(ApiService.class).getUnreadMessage(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), UserController.getUserId(), page), new ApiObserver<UnreadMessage>() {
            @Override
            public void onSuccess(UnreadMessage bean) {
                getView().onGetUnreadMessageSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Only the message reaches the view. The error code is dropped here.
                getView().onGetUnreadMessageFailure(errorMsg);
            }
        });
    }

    /**
     * Unlike the notice request, the uid is given by the caller instead of the stored user id. The
     * failure callback keeps the error code.
     */
    public void getCshop(String type, String uid) {
        getNetData(RetrofitManager.get().create(ApiService.class).getCshop(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), type, uid), new ApiObserver<SourceOfWealthDetailsBean>() {
            @Override
            public void onSuccess(SourceOfWealthDetailsBean bean) {
                getView().onCouponInfoSuccess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                getView().onCouponInfoFailure(errorCode, errorMsg);
            }
        });
    }
}
