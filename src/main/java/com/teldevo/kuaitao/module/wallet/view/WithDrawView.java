package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.WithDrawBean;

/**
 * Two callback pairs for WithDrawPresenter: the balance lookup and the withdrawal request. Each
 * failure carries only a message string.
 */
public interface WithDrawView extends MvpView {
    void onAccountBalanceSuccess(AccountBalanceBean bean);
    void onAccountBalaceFailure(String msg);
    void onWithDrawSucess(WithDrawBean bean);
    void onWithDrawFailure(String msg);
}
