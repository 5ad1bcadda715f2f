/*
 * Callbacks for the address list: a loaded AddressListResp on success, and a message string on
 * failure.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.AddressListResp;

public interface ActMyAddressListView extends MvpView {

    void onRefreshFinished(AddressListResp data);

    void onRefreshFailure(String msg);
}
