/*
 * Callback contract a presenter uses to hand results of the main search screen's requests back to
 * its view: main and bottom hot-search data, bottom search data, coupon sign-in, reading and
 * setting user order info, and receivables orders. Each request has one success method that
 * carries the parsed bean and one failure method that carries a message.
 */
package com.teldevo.kuaitao.module.mainsearch.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.bean.MainHotSearch;
import com.teldevo.kuaitao.bean.ReceivablesOrderReturnBean;
import com.teldevo.kuaitao.bean.UserOrderInfoBean;
import com.teldevo.kuaitao.bean.resp.BottomHotSearchInfo;

public interface MainSearchView extends MvpView {

  void mainHotSearchSuccess(MainHotSearch mainHotSearch);

  void mainHotSearchFailure(String msg);

  void bottomHotSearchSuccess(BottomHotSearchInfo bottomInfo);

  void bottomHotSearchFailure(String msg);

  void bottomGetSearchDataSuccess(IndexBonusDataListBean bean);

  void bottomGetSearchDataFailure(String msg);

  void onCouponSignSuccess(CouponSignReturnBean sourceOfWealth);

  /**
   * Unlike the other failure callbacks here, coupon sign-in passes a numeric status code along
   * with the message.
   */
  void onCouponSignFailure(int statusCode, String msg);

  void onGetUserOrderInfoSuccess(UserOrderInfoBean userOrderInfoBean);

  void onGetUserOrderInfoFailure(String msg);

  void onSetUserOrderInfoSuccess(UserOrderInfoBean userOrderInfoBean);

  void onSetUserOrderInfoFailure(String msg);

  void onReceivablesOrderSuccess(ReceivablesOrderReturnBean receivablesOrderReturnBean);

  void onReceivablesOrderFailure(String msg);
}
