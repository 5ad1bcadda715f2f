/*
 * Callbacks for a CouponRecordBean list, with separate success and failure methods for a refresh
 * and for loading more; failures carry only a message.
 */
package com.teldevo.kuaitao.module.moneyres.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.module.moneyres.entity.CouponRecordBean;

public interface SeedFclView extends MvpView {

    void onGetRefreshSuccess(CouponRecordBean orderBeanResp);

    void onGetLoadMoreSuccess(CouponRecordBean orderBeanResp);

    void OnGetRefreshFailure(String msg);

    void OnGetLoadMoreFailure(String msg);
}
