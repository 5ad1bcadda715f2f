/*
 * Callbacks that report a red-envelope cover request as succeeded, with its BaseResp, or failed,
 * with a code and message.
 */
package com.teldevo.kuaitao.module.main.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface OppenRedEnvelopeCoverView extends MvpView {
    void onRedEnvelopeCoverSuccess(BaseResp bean);
    void onRedEnvelopeCoverFailure(int code, String msg);

}
