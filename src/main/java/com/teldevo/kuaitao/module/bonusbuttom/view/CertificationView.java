/*
 * Callbacks for an auth-status request: the result bean on success, or a type code, logo string
 * and message on failure.
 */
package com.teldevo.kuaitao.module.bonusbuttom.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;

public interface CertificationView  extends MvpView {

    void onGetAuthStatusSuccess(GetAuthStatusReturnBean data);

    void onGetAuthStatusFailure(int type, String logo, String message);
}
