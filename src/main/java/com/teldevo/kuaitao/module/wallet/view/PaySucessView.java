package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.PaySucesseBean;

/**
 * Receives the payment result looked up by order number, or only the failure message.
 */
public interface PaySucessView extends MvpView {
    void onPaySuccess(PaySucesseBean paySucesseBean);
    void onPayFailure(String msg);
}
