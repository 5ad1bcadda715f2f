/*
 * Callbacks a view implements to receive auth-status and cash-coupon results, each as a success or
 * a failure with a type code and message, plus a separate callback that takes a coupon string.
 */
package com.teldevo.kuaitao.module.bonusbuttom.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.WeChatBean;

public interface BonusBottomView extends MvpView {

    void onGetAuthStatusSuccess(GetAuthStatusReturnBean data);

    void onGetAuthStatusFailure(int type, String logo, String message);

    void onSendCashCouponByWlSuccess(WeChatBean message);

    void onSendCashCouponByWlFailure(int type, String message);

    void getCoupon(String data);
}
