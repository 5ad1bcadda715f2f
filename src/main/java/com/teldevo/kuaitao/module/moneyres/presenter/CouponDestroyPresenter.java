package com.teldevo.kuaitao.module.moneyres.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.moneyres.view.CouponDestroyView;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 商家核销用户的优惠券
 */
public class CouponDestroyPresenter extends MvpPresenter<CouponDestroyView> {

    /**
     * uid comes from the caller's scanned data, and buyMoney is the raw entered text. Loading is
     * hidden before either callback.
     */
    public void signIn(String uid, String bonusCode, String buyMoney) {
        getView().showLoading("核销中....");
        getNetData(RetrofitManager.get().create(ApiService.class).signIn(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(), uid, bonusCode, buyMoney),
                new ApiObserver<CommonResp>() {
                    @Override
                    public void onSuccess(CommonResp resp) {
                        getView().hideLoading();
                        getView().onSignInSuccess(resp);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().hideLoading();
                        getView().onSignInFailure(code, msg);
                    }
                });
    }
}
