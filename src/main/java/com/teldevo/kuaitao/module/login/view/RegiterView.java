package com.teldevo.kuaitao.module.login.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.bean.resp.CommonResp;

/**
 * The check and phone-validity failures carry a code the view can branch on. The verify-code
 * failures carry only a message.
 */
public interface RegiterView extends MvpView {

    void onGetVerifyCodeSuccess(VerifyCodeBean verifyCodeBean);

    void onGetEMailVerifyCodeSuccess(VerifyCodeBean verifyCodeBean);

    void onGetVerifyCodeFailure(String message);

    void onGetEMailVerifyCodeFailure(String message);

    void onCheckPhoneOrEmailSuccess(CommonResp commonResp);

    void onCheckPhoneOrEmailFailure(int code, String message);

    void onGetVerifyPhoneValidSuccess(BaseResp baseResp);

    void onGetVerifyPhoneValidFailure(int code, String message);
}
