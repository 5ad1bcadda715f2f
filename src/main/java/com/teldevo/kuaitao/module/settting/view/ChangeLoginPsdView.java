/*
 * Callbacks for changing the login password: the response on success, and a message string on
 * failure.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface ChangeLoginPsdView extends MvpView {
    void onRespSuccess(BaseResp res);
    void onRespFailure(String message);
}
