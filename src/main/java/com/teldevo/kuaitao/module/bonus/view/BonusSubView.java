/*
 * Callbacks through which a view receives a loaded IndexBonusDataListBean or a failure message
 * string.
 */
package com.teldevo.kuaitao.module.bonus.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;

public interface BonusSubView extends MvpView {
    void onGetBonusDataFailure(String msg);

    void onGetBonusDataSuccess(IndexBonusDataListBean data);
}
