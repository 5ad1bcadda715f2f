/*
 * Callbacks through which the drawer screen's presenter reports whether loading the user's info
 * succeeded or failed.
 */
package com.teldevo.kuaitao.module.drawerleft.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.UserInfoBean;

public interface DrawerLeftView extends MvpView {

    // 获取用户信息失败
    void onGetUserFailure(String message);

    // 获取用户信息成功
    void onGetUserSuccess(UserInfoBean userInfoBean);

}
