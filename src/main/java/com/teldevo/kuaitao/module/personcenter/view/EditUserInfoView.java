/*
 * Callbacks for loading the user's profile and for submitting changes to it. Each operation has a
 * success method carrying the result and an error method carrying a message.
 */
package com.teldevo.kuaitao.module.personcenter.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.UserInfoBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface EditUserInfoView extends MvpView {
    //获取用户信息
    void onUserInfoSucess(UserInfoBean userInfoBean);
    void onUserInfoError(String msg);
    //修改用户信息
    void putUserInfoSucess(BaseResp baseResp);
    void putUserInfoError(String msg);
}
