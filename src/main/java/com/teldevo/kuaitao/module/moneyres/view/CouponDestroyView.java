/*
 * Callbacks for a coupon request: success passes the common response, and failure passes an error
 * code and message.
 */
package com.teldevo.kuaitao.module.moneyres.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.CommonResp;

public interface CouponDestroyView extends MvpView {

    void onSignInSuccess(CommonResp commonResp);

    void onSignInFailure(int code,String msg);
}
