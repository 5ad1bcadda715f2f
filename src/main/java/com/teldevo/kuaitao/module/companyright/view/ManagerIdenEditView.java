/*
 * Extends the upload callbacks with three request pairs: SMS code, industry list, and code
 * verification. The SMS success also receives a time value, and both verification callbacks
 * receive a which argument.
 */
package com.teldevo.kuaitao.module.companyright.view;

import com.teldevo.kuaitao.base.view.UploadMvpView;
import com.teldevo.kuaitao.bean.IndustryResp;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.bean.resp.GetSMSCodeBean;

public interface ManagerIdenEditView extends UploadMvpView {
    void onGetSmsCodeSuccess(GetSMSCodeBean bean, int time);
    void onGetSmsCodeFailure(String msg, int code);

    void onIndustrySuccess(IndustryResp resp);
    void onIndustryFailure(int code, String resultMsg);

    void onVerifyCodeSuccess(VerifyCodeBean bean, int which);
    void onVerifyCodeFailure(int which, String msg);
}
