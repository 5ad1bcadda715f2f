/*
 * Callbacks through which MemberPresenter delivers the VIP detail, or a failure code and message,
 * to the screen.
 */
package com.teldevo.kuaitao.module.vip.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.PersonalVipDetail;

public interface MemberView extends MvpView {
    void onSuccessed(PersonalVipDetail personalVipDetail);

    void onFailureed(int code, String message);
}
