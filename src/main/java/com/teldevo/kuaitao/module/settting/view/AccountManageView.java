/*
 * Callbacks for account binding: unbinding and binding each report a BaseResp on success, and
 * fetching bind info delivers a UserBindBean; every failure passes a message string.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.UserBindBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface AccountManageView extends MvpView {
    void onUnBindSuccess(BaseResp o);

    void onUnBindFailure(String msg);

    void onBindUserSuccess(BaseResp o);

    void onBindUserFailure(String msg);

    void onGetUserBindInfoSuccess(UserBindBean o);

    void onGetUserBindInfoFailure(String msg);
}
