package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BillDetailsBean;

/**
 * Two pairs: bill details on refresh and coupon info. Only the coupon failure also passes a
 * numeric code.
 */
public interface BillDetailView extends MvpView {
    void onRefreshFinished(BillDetailsBean bean);
    void onRefreshFailure(String msg);
    void onCouponInfoSuccess(SourceOfWealthDetailsBean bean);
    void onCouponInfoFailure(int code,String msg);
}
