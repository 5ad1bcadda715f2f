/*
 * Callback contract for the result of saving auth info: a success bean, or a failure code and
 * message.
 */
package com.teldevo.kuaitao.module.companyright.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.SaveCertBean;

public interface CommitAuthInfoView extends MvpView {
    void onSaveAuthInfoSuccess(SaveCertBean bean);

    void onSaveAuthInfoFailure(int code, String msg);
}
