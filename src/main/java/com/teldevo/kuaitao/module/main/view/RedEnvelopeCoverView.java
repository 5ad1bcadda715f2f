/*
 * Callbacks for a red-envelope cover screen. Listing covers, deleting one, checking the default
 * cover, fetching a CustomredCover and getting auth status each report either success with a
 * result or failure with a code and message. The delete success also carries back the id it was
 * given.
 */
package com.teldevo.kuaitao.module.main.view;

import com.teldevo.kuaitao.base.view.MvpView;
import com.teldevo.kuaitao.bean.CustomredCover;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.RedEnvelopeCoverList;
import com.teldevo.kuaitao.bean.resp.BaseResp;

public interface RedEnvelopeCoverView extends MvpView {
    void onRedEnvelopeCoverSuccess(RedEnvelopeCoverList bean);
    void onRedEnvelopeCoverFailure(int code, String msg);

    void onDeleteRedEnvelopeCoverSuccess(BaseResp bean, String id);
    void onDeleteRedEnvelopeCoverFailure(int code, String msg);

    void onCheckDefaultCoverSuccess(BaseResp bean);
    void onCheckDefaultCoverFailure(int code, String msg);


    void onCustomredCoverSuccess(CustomredCover bean);
    void onCustomredCoverFailure(int code, String msg);

    void onGetAuthStatusSuccess(GetAuthStatusReturnBean bean);
    void onGetAuthStatusFailure(int code, String msg, String imgUrl);
}
