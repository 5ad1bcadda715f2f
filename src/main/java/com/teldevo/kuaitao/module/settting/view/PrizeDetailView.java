/*
 * Callbacks for receiving a prize: its PrizeDetailBean on success, and a message string on
 * failure.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.PrizeDetailBean;

public interface PrizeDetailView extends MvpView {
    void onReceivePrizeSuccess(PrizeDetailBean resp);

    void onReceivePrizeFailure(String msg);
}
