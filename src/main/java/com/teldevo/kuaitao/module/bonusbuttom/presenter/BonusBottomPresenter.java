/*
 * Issues three merchant requests through ApiService: sending a cash bonus or coupon, reading the
 * certification status and reading the account balance. Each builds its call with the user's OAuth
 * token and secret from UserController, hands it to getNetData with an ApiObserver, and forwards
 * results to BonusBottomView. None of them calls showLoading or hideLoading.
 */
package com.teldevo.kuaitao.module.bonusbuttom.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.bonusbuttom.view.BonusBottomView;
import com.teldevo.kuaitao.preference.UserController;

public class BonusBottomPresenter extends MvpPresenter<BonusBottomView> {

    /**
     * 发放现金红包或优惠券
     */
    public void sendCashCouponByWl(String name, String wluuid, String mobile, String bid, String coupon,
                                   String cash, String title, String wlType, String wid, String pushurl
            , String wlNo,String wlMaxQuantity,String wlCouPon,String orderNo,String wlMinOrderValue) {
        // The fifteen strings follow the token and secret by position, so their order here must
        // match the parameter order of the ApiService method exactly.
        getNetData(
                RetrofitManager.get().create(ApiService.class)
                        .sendCashBonusOrCoupon(UserController.getOauthToken()
                                , UserController.getOauthTokenSecret()
                                , name
                                , wluuid
                                , mobile
                                , bid
                                , coupon
                                , cash
                                , title
                                , wlType
                                , wid
                                , pushurl
                                , wlNo
                                ,wlMaxQuantity
                                ,wlCouPon
                                ,orderNo
                                ,wlMinOrderValue
                        ), new ApiObserver<WeChatBean>() {

            @Override
            public void onSuccess(WeChatBean body) {
                // Success and failure go straight to the view, including the server's error number
                // and message.
                getView().onSendCashCouponByWlSuccess(body);
            }

            @Override
            public void onFailure(int errno, String msg) {
                getView().onSendCashCouponByWlFailure(errno, msg);
            }
        });
    }

    /**
     * 获取商家认证情况
     */
    public void getAuthStatus() {
        getNetData(
                RetrofitManager.get().create(ApiService.class)
                        .getAuthStatus(UserController.getOauthToken()
                                , UserController.getOauthTokenSecret()), new ApiObserver<GetAuthStatusReturnBean>() {
            @Override
            public void onSuccess(GetAuthStatusReturnBean authUserReturnBean) {
                getView().onGetAuthStatusSuccess(authUserReturnBean);
            }

            // This two-argument failure overload does nothing; only the overload that also carries
            // isExp reaches the view.
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFailure(int code, String msg, String isExp) {
                getView().onGetAuthStatusFailure(code, msg, isExp);
            }
        });
    }

    /**
     * Loads the account balance but passes on only its coupon list.
     */
    public void getAccountBalanceInfo() {
        getNetData(
                RetrofitManager.get().create(ApiService.class)
                        .getAccountBalance(UserController.getOauthToken()
                                , UserController.getOauthTokenSecret()), new ApiObserver<AccountBalanceBean>() {
            @Override
            public void onSuccess(AccountBalanceBean body) {
                // The view is called only for a non-empty coupon list. A null body, a null list,
                // an empty list and any failure all produce no view call.
                if (null != body && null != body.getCoupon() && !body.getCoupon().isEmpty()) {
                    getView().getCoupon(body.getCoupon());
                }
            }

            @Override
            public void onFailure(int errno, String msg) {
            }
        });
    }
}
