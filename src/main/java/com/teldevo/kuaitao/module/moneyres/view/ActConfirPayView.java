/*
 * Callbacks a confirm-pay screen implements to learn charge outcomes: separate success and error
 * methods for the plain and the Wl charge paths, where each success carries the generated order
 * and pay type, plus the result of a pay-ID change.
 */
package com.teldevo.kuaitao.module.moneyres.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGenerateBean;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGeneratePayBean;

public interface ActConfirPayView extends MvpView {

    void onChargeErrorByWl(int errCode,String msg);
    void onChargeError(String msg);

    void onChargeSucess(OrderToGenerateBean orderToGenerateBean,int payType);
    void onChargeSucessByWl(OrderToGenerateBean orderToGenerateBean,int payType);

    void onPayIDChangeSuc(OrderToGeneratePayBean orderToGenerateBean,int payType);

    void onPayIDError(String msg);

}
