/*
 * Callbacks for loading a MyFinanceBean and for deleting a notice; each has a success method and a
 * failure method that receives only a message.
 */
package com.teldevo.kuaitao.module.moneyres.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.moneyres.entity.MyFinanceBean;

public interface MyFinanceView extends MvpView {


    void onGetSuccess(MyFinanceBean resp);
    void OnGetFailure(String msg);


    void onDelectNoticeSuccess(BaseResp baseResp);

    void onDelectNoticeFailure(String msg);
}
