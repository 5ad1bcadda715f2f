/*
 * Callbacks for a rules request: the base response on success, or a type code and message on
 * failure.
 */
package com.teldevo.kuaitao.module.bonusbuttom.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface NewRulesView  extends MvpView {

    void onNewRulesSuccess(BaseResp data);

    void onNewRulesFailure(int type, String message);

}
