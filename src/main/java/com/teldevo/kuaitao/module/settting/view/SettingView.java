/*
 * Callbacks for the settings screen: logout reports a BaseResp and fetching the user reports a
 * UserInfoBean; each failure passes a message string.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.UserInfoBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface SettingView extends MvpView {

    void onLogoutSuccess(BaseResp resp);
    void onLogoutFailure(String message);

    void onGetUserSuccess(UserInfoBean resp);
    void onGetUserFailure(String message);
}
