/*
 * Callbacks a presenter uses to give a view either a BonusDetailBean result or a failure message.
 */
package com.teldevo.kuaitao.module.bonus.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.BonusDetailBean;

public interface BonusDetailView extends MvpView {
    void onGetBonusDetailFailure(String msg);

    void onGetBonusDetailSuccess(BonusDetailBean data);
}
