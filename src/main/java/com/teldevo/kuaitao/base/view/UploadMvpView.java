/*
 * Callbacks for upload results; success also returns the caller's type value.
 */
package com.teldevo.kuaitao.base.view;

import com.teldevo.kuaitao.bean.resp.UploadFileResp;

public interface UploadMvpView extends MvpView{
    void onUploadFileSuccess(UploadFileResp uploadFileResp,int type);

    void onUploadFileFailure(int code, String msg);
}
