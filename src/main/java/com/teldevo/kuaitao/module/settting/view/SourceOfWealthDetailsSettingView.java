/*
 * Callbacks for the source-of-wealth detail setting: loading delivers a SourceOfWealthDetailsBean
 * and saving delivers a BaseResp; each failure passes a message string.
 */
package com.teldevo.kuaitao.module.settting.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface SourceOfWealthDetailsSettingView extends MvpView {
    void onRefreshFinished(SourceOfWealthDetailsBean data);

    void onRefreshFailure(String msg);

    void onSaveFinished(BaseResp data);

    void onSaveFailure(String msg);
}
