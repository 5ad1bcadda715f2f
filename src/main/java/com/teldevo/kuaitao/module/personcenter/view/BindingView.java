/*
 * Callbacks for refreshing binding data: a success callback carries the BindingBean, and a failure
 * callback carries a message.
 */
package com.teldevo.kuaitao.module.personcenter.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.BindingBean;

public interface BindingView extends MvpView{
    //刷新绑定
    void onRefreshBindFinished(BindingBean bindingBean);
    void onRefreshBindFailure(String msg);
}
