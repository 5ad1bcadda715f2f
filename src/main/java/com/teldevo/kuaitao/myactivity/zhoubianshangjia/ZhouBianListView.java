/*
 * Callbacks the presenter makes on the screen: one success and one failure method for each of the
 * title list and data list requests.
 */
package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import com.teldevo.kuaitao.base.view.MvpView;

public interface ZhouBianListView extends MvpView
{
    void onZhouBianTitleListSuccess(ZhouBianTitleListBean result);

    void onZhouBianTitleListFailure(int errCode, String errMsg);

    void onZhouBianListSuccess(ZhouBianDataListBean result);

    void onZhouBianListFailure(int errCode, String errMsg);
}
