/*
 * Callbacks for editing an address: success passes the BaseResp, and failure passes a message
 * string.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface ActEditAddressView extends MvpView {

    void onRefreshFinished(BaseResp data);

    void onRefreshFailure(String msg);
}
