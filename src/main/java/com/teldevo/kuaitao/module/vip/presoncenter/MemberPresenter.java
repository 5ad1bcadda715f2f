/*
 * Fetches the signed-in user's VIP detail and hands it to the attached MemberView. It shows a
 * loading dialog, sends the stored OAuth token, token secret and user id through the Retrofit API
 * service, and on either outcome hides the loading dialog before passing on the detail or the
 * failure code and message.
 */
package com.teldevo.kuaitao.module.vip.presoncenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.PersonalVipDetail;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.vip.view.MemberView;
import com.teldevo.kuaitao.preference.UserController;

public class MemberPresenter extends MvpPresenter<MemberView> {

    /*获取会员信息*/
    public void getPersonalVipDetail() {
        getView().showLoading("正在加载......");
        getNetData(RetrofitManager.get().
                create(ApiService.class).getpersonalvipdetail(
                UserController.getOauthToken(),
                UserController.getOauthTokenSecret(),
                UserController.getUserId()), new ApiObserver<PersonalVipDetail>() {
            @Override
            public void onSuccess(PersonalVipDetail personalVipDetail) {
                // Both callbacks close the loading dialog shown before the request, whichever way
                // the call ends.
                getView().hideLoading();
                getView().onSuccessed(personalVipDetail);
            }

            @Override
            public void onFailure(int code, String message) {
                getView().hideLoading();
                getView().onFailureed(code, message);
            }
        });
    }

}
