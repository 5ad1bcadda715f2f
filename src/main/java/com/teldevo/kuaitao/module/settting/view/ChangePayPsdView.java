/*
 * Callbacks for changing the payment password: the BaseResp on success, and the error message on
 * failure.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface ChangePayPsdView extends MvpView {
    void onChangePayPsdSuccess(BaseResp baseResp);

    void onChangePayPsdFailure(String message);
}
