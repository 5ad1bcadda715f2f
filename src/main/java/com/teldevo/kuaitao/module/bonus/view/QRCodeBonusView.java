/*
 * Callbacks that give a view a CreateQRCodeBean on success or a message string on failure.
 */
package com.teldevo.kuaitao.module.bonus.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;

public interface QRCodeBonusView extends MvpView {
    void onGetBonusDetailFailure(String msg);

    void onGetBonusDetailSuccess(CreateQRCodeBean data);
}
