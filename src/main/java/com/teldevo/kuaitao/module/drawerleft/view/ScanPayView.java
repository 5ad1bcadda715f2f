/*
 * Callbacks a presenter uses to report scan-to-pay results to its screen. These cover paying an
 * order with coins, creating and saving a QR code, the account balance, the WeChat signature and
 * order data. Coin-payment failures carry a numeric code as well as the message.
 */
package com.teldevo.kuaitao.module.drawerleft.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.GetOrderDataReturnBean;
import com.teldevo.kuaitao.bean.PayOrderCoinsReturnBean;
import com.teldevo.kuaitao.bean.QrcodeBean;
import com.teldevo.kuaitao.bean.WeChatBean;

public interface ScanPayView extends MvpView {

    void onPayOrderCoinsSuccess(PayOrderCoinsReturnBean orderCoinsReturnBean);

    /**
     * The code lets the screen react to the particular failure, not only show the message.
     */
    void onPayOrderCoinsFailure(int code,String message);

    void onCreateLianwoQrcodeSuccess(QrcodeBean qrcodeBean);

    void onCreateLianwoQrcodeFailure(String message);

    void onSaveQrcodeSuccess();

    void onSaveQrcodeFailure();

    void onAccountBalanceSuccess(AccountBalanceBean bean);

    // 获取微信签名成功
    void onChargeSucess(WeChatBean weChatBean, String orderId);

    // 获取微信签名失败
    void onChargeError(String message);

    /**
     * Delivers the fetched order data together with two extra strings passed through from the
     * presenter.
     */
    void onGetOrderData(GetOrderDataReturnBean bean, String replace, String aliPay);

}
