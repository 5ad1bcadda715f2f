/*
 * Callbacks a finance-details screen implements, with one success and failure pair per request:
 * loading the details, following, unfollowing and fetching coupon info, where each failure gets an
 * error code and message. Banner data arrives through onGetBanner, which has no failure
 * counterpart.
 */
package com.teldevo.kuaitao.module.moneyres.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.moneyres.entity.BannerUrlEntity;
import com.teldevo.kuaitao.module.moneyres.entity.FinanceDetailsResp;

public interface FinancialDetailsView extends MvpView {
    void onGetSuccess(FinanceDetailsResp resp);

    void OnGetFailure(int code, String msg);

    void onFollowSuccess(BaseResp baseResp);

    void onFollowFailure(int code, String msg);

    void onUnFollowSuccess(BaseResp baseResp);

    void onUnFollowFailure(int code, String msg);

    void onCouponInfoSuccess(SourceOfWealthDetailsBean sourceOfWealthDetailsBean);

    void onCouponInfoFailure(int code, String msg);

    void onGetBanner(BannerUrlEntity bannerUrlEntity);
}
