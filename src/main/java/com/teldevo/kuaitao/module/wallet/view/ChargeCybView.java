package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.ChargeCybBean;
import com.teldevo.kuaitao.bean.WeChatBean;

/**
 * Callbacks for loading charge data and for a charge request. A charge success passes a WeChatBean
 * and the total fee, and a failure passes the code.
 */
public interface ChargeCybView extends MvpView {
    void onRefreshFinished(ChargeCybBean bean);
    void onRefreshFailure(String msg);
    void onChargeSucess(WeChatBean weChatBean,String totalFee);
    void onChargeError(int code,String msg);

}
