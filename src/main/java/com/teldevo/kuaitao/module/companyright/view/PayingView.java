/*
 * Callback contract for three requests: auth status, the identify pay amount, and paying the
 * certification fee. Each reports a bean on success and a code plus message on failure; the
 * auth-status failure also passes data.
 */
package com.teldevo.kuaitao.module.companyright.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.GetIdentifyPayMoneyReturnBean;
import com.teldevo.kuaitao.bean.WeChatBean;

public interface PayingView extends MvpView {
    void onGetAuthStatusSuccess(GetAuthStatusReturnBean bean);
    void onGetAuthStatusFailure(int code, String msg, String data);

    void onGetIdentifyPayMoneySuccess(GetIdentifyPayMoneyReturnBean bean);
    void onGetIdentifyPayMoneyFailure(int code, String msg);

    void onPayCertificationFeeSuccess(WeChatBean bean);
    void onPayCertificationFeeFailure(int code, String msg);
}
