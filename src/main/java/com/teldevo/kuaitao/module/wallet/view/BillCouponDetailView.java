package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.GetCouponInfoReturnBean;

/**
 * Receives coupon info on refresh, or just the error message when loading fails.
 */
public interface BillCouponDetailView extends MvpView {
    void onRefreshFinished(GetCouponInfoReturnBean bean);
    void onRefreshFailure(String msg);
}
