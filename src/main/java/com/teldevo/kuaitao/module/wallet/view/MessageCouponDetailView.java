package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.MsgCouponReturnBean;
import com.teldevo.kuaitao.bean.MsgFinanceReturnBean;

/**
 * Two independent result pairs, one for finance message data and one for coupon message data. Each
 * failure passes only the message.
 */
public interface MessageCouponDetailView extends MvpView {
    void onFinanceMsgSuccess(MsgFinanceReturnBean bean);
    void onFinanceMsgFailure(String msg);
    void onCouponMsgSuccess(MsgCouponReturnBean bean);
    void onCouponMsgFailure(String msg);
}
