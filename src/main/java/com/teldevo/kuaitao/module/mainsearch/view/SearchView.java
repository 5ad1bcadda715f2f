/*
 * Callback contract for a shop search screen: refresh results or a refresh failure message, and
 * coupon detail results or a failure with a status code.
 */
package com.teldevo.kuaitao.module.mainsearch.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.ShopSearchBean;

public interface SearchView extends MvpView {

  void onRefreshFinished(ShopSearchBean mData);

  void onRefreshFailure(String msg);

  void onCouponInfoSuccess(SourceOfWealthDetailsBean bean);

  void onCouponInfoFailure(int statusCode, String msg);
}
