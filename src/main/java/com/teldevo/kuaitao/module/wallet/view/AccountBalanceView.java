/*
 * Callbacks for two results, the account balance and the auth status, each as a success and
 * failure pair.
 */
package com.teldevo.kuaitao.module.wallet.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;

public interface AccountBalanceView extends MvpView {
    void onAccountBalanceSuccess(AccountBalanceBean bean);
    void onAccountBalaceFailure(String msg);
    void onGetAuthStatusSuccess(GetAuthStatusReturnBean bean);
    /**
     * Unlike the balance failure, this one also passes the code and a response string.
     */
    void onGetAuthStatusFailure(int code, String msg, String response);
}
