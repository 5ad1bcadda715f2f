/*
 * Callbacks reporting that creating a coupon QR code succeeded, with its response, or failed, with
 * code and message.
 */
package com.teldevo.kuaitao.module.moneyres.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.CouponQrcodeResp;

public interface CouponSignSuccessView extends MvpView {

    void onCreateCouponQrcodeSuccess(CouponQrcodeResp couponQrcodeResp);

    void onCreateCouponQrcodeFailure(int code,String msg);
}
