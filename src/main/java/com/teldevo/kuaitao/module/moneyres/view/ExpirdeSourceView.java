/*
 * Callbacks for a charge request: success passes an ExpirdeSourceBean with the pay type, and
 * failure passes only a message.
 */
package com.teldevo.kuaitao.module.moneyres.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.module.moneyres.entity.ExpirdeSourceBean;

public interface ExpirdeSourceView extends MvpView {


    void onChargeError(String msg);

    void onChargeSucess(ExpirdeSourceBean orderToGenerateBean,int payType);

}
