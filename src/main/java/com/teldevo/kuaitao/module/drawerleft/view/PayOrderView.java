/*
 * Callbacks a presenter uses to report pay-order results to its screen. These cover submitting a
 * code to create an order, loading the merchant red-packet list, getting a WeChat signature and
 * changing the pay ID. Each success callback delivers the parsed bean, and each failure callback
 * delivers a message.
 */
package com.teldevo.kuaitao.module.drawerleft.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.MerchantBonusListBean;
import com.teldevo.kuaitao.bean.PayOrderBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGeneratePayBean;

public interface PayOrderView extends MvpView {

    //传存货码成功
    void onCreateQrcodeUseCybOrderSuccess(PayOrderBean payOrderBean);

    //传存货码失败
    void onCreateQrcodeUseCybOrderFailure(int code,String message);

    //获取商户红包列表成功
    void onGetSupportMerchantBonusListSuccess(MerchantBonusListBean merchantBonusListBean);

    //获取商户红包列表失败
    void onGetSupportMerchantBonusListFailure(String message);

    /**
     * Refresh result for the list, with the total page count; the meaning of the boolean depends
     * on the implementing screen.
     */
    void onRefreshFinished(MerchantBonusListBean bean, int totalPage, boolean b);

    void onRefreshFailure(String msg);

    /**
     * Result of loading a further page of the merchant red-packet list.
     */
    void onLoadMoreFinished(MerchantBonusListBean merchantBonusListBean, boolean b);

    void onLoadMoreFailure(String msg);

    // 获取微信签名成功
    void onChargeSucess(WeChatBean weChatBean, String orderId);

    // 获取微信签名失败
    void onChargeError(String message);

    /**
     * Receives the bean produced when a pay ID is generated or changed.
     */
    void onPayIDChangeSuc(OrderToGeneratePayBean payIDBean);

    void onPayIDError(String message);
}
