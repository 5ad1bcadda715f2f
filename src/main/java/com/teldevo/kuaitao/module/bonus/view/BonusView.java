/*
 * Callbacks that deliver an IndexBonusListBean to a view on success, or a message string on
 * failure.
 */
package com.teldevo.kuaitao.module.bonus.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.IndexBonusListBean;

public interface BonusView extends MvpView {
    void onGetIndexBonusListFailure(String msg);
    void onGetIndexBonusListSuccess(IndexBonusListBean data);
}
