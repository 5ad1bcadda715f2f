/*
 * Callbacks reporting whether fetching the bonus-pool detail, delivered as a CreateQRCodeBean,
 * failed or succeeded.
 */
package com.teldevo.kuaitao.module.drawerleft.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;

public interface VRLinkView extends MvpView {

    //获取奖池
    void onGetBonusDetailFailure(String message);
    void onGetBonusDetailSuccess(CreateQRCodeBean detailBean);

}
