package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.ChargeUbank;
import com.teldevo.kuaitao.bean.WeChatBean;

/**
 * Callbacks for loading ChargeUbank data and for a charge request. Success passes a WeChatBean and
 * the total fee, and failure passes only a message.
 */
public interface ChargeUbankView extends MvpView {
    void onRefreshFinished(ChargeUbank bean);
    void onRefreshFailure(String msg);
    void onChargeSucess(WeChatBean weChatBean,String totalFee);
    void onChargeError(String msg);

}
