/*
 * Callbacks for sending feedback: the server response on success, and a message string on failure.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface FeedBackView extends MvpView {

    void onSendFeeedbackSuccess(BaseResp resp);
    void onSendFeeedbackFailure(String message);
}
