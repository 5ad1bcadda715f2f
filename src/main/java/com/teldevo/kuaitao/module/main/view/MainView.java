/*
 * Callbacks for reporting auth-status and KouLin results, success or failure, to the main screen,
 * and for asking it to close its drawers.
 */
package com.teldevo.kuaitao.module.main.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;

public interface MainView extends MvpView {


    void onGetAuthStatusSuccess(GetAuthStatusReturnBean bean);
    void onGetAuthStatusFailure(int code, String msg, String imgUrl);

    void onGetKouLinSuccess(BaseRespStr bean);
    void onGetKouLinFailure(String msg);

    void onCloseDrawers();
}
