package com.teldevo.kuaitao.module.discover.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.UnreadMessage;

/**
 * Callbacks for the notice list. Only the coupon info failure carries a code.
 */
public interface NoticeView extends MvpView {

    void onGetUnreadMessageSuccess(UnreadMessage bean);

    void onGetUnreadMessageFailure(String msg);

    void onCouponInfoSuccess(SourceOfWealthDetailsBean bean);

    void onCouponInfoFailure(int code, String msg);
}
