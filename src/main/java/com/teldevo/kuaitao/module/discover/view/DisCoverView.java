package com.teldevo.kuaitao.module.discover.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.ClockListBean;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.bean.ReceivablesOrderReturnBean;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.UnreadMessage;
import com.teldevo.kuaitao.bean.UserOrderInfoBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * Callbacks for the discover screen. Most failures pass text only, but coupon sign and coupon info
 * also pass a status code.
 */
public interface DisCoverView extends MvpView {

    void onGetUserOrderInfoSuccess(UserOrderInfoBean userOrderInfoBean);

    void onGetUserOrderInfoFailure(String msg);

    void onSetUserOrderInfoSuccess(UserOrderInfoBean userOrderInfoBean);

    void onSetUserOrderInfoFailure(String msg);

    void onReceivablesOrderSuccess(ReceivablesOrderReturnBean receivablesOrderReturnBean);

    void onReceivablesOrderFailure(String msg);

    void onCouponSignSuccess(CouponSignReturnBean couponSignReturnBean);

    void onCouponSignFailure(int status, String msg);

    void onCouponInfoSuccess(SourceOfWealthDetailsBean sourceOfWealthDetailsBean);

    void onCouponInfoFailure(int status, String msg);

    void OnGetClockListSuccess(ClockListBean clockListBean);

    void OnGetClockListFailure(String msg);

    void OnDeleteAllNoticeSuccess(BaseResp baseResp);

    void OnDeleteAllNoticeFailure(String msg);

    void OnDeleteOneMessageSuccess(BaseResp baseResp);

    void OnDeleteOneMessageFailure(String msg);

    /**
     * Delivers the notice list together with a version code and a force flag in one call.
     */
    void onRefreshFinished(List<UnreadMessage.DataBean> beans, int versionCode, boolean isFlagForce);
}
