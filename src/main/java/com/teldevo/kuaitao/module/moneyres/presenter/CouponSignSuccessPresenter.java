package com.teldevo.kuaitao.module.moneyres.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.presenter.MvpPresenter;
import com.teldevo.kuaitao.bean.CouponQrcodeResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.moneyres.view.CouponSignSuccessView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

/**
 * 生成优惠券核销二维码
 */
public class CouponSignSuccessPresenter extends MvpPresenter<CouponSignSuccessView> {

    /**
     * 二维码类型：1 收款，2 付款，3 优惠券核销
     */
    private static final String QRCODE_TYPE_COUPON = "3";

    /**
     * No loading dialog, because this runs on every onResume of the success page. The key is an
     * MD5 of a fixed prefix plus the logged-in user id, so it changes with the account.
     */
    public void createCouponQrcode(String bonusCode) {
        // Same key as the other createLianwoQrcode callers (ScanPayPresenter).
        String key = MD5Utils.getMD5By32("QRCODE_SALT_PLACEHOLDER" + UserController.getUserId());
        getNetData(RetrofitManager.get().create(ApiService.class).createCouponQrcode(
                UserController.getOauthToken(), UserController.getOauthTokenSecret(), key, QRCODE_TYPE_COUPON, bonusCode),
                new ApiObserver<CouponQrcodeResp>() {
                    @Override
                    public void onSuccess(CouponQrcodeResp resp) {
                        getView().onCreateCouponQrcodeSuccess(resp);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getView().onCreateCouponQrcodeFailure(code, msg);
                    }
                });
    }
}
