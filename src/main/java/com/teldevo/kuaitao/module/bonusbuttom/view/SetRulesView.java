/*
 * Callbacks for loading, deleting and updating rules. Each operation has a success callback and a
 * failure callback that carries a type code and message.
 */
package com.teldevo.kuaitao.module.bonusbuttom.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.RuleList;

public interface SetRulesView  extends MvpView {

    void onSetRulesSuccess(RuleList data);

    void onSetRulesFailure(int type, String message);

    void onDeleteruleSuccess(String message);

    void onDeleteruleFailure(int type, String message);


    void onUpdateruleSuccess(String message);

    void onUpdateruleFailure(int type, String message);
}
