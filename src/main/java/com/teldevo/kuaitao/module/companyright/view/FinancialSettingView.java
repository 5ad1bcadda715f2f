/*
 * Callback contract for an auth-status request; unlike most failure callbacks here, failure also
 * carries a data string besides code and message.
 */
package com.teldevo.kuaitao.module.companyright.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;

public interface FinancialSettingView extends MvpView {
    void onGetAuthStatusSuccess(GetAuthStatusReturnBean bean);
    void onGetAuthStatusFailure(int code, String msg, String data);
}
