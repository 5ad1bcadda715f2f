/*
 * Callback contract for two requests, bonus detail and open-VIP time; both failure callbacks carry
 * only a message, with no code.
 */
package com.teldevo.kuaitao.module.companyright.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;
import com.teldevo.kuaitao.bean.resp.OpenVipTimeBean;

public interface PayResultView extends MvpView {
    void onGetBonusDetailSuccess(CreateQRCodeBean bean);
    void onGetBonusDetailFailure(String msg);

    void onGetOpenVipTimeSuccess(OpenVipTimeBean bean);
    void onGetOpenVipTimeFail(String msg);
}
