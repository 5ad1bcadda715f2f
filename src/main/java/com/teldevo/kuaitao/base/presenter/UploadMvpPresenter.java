/*
 * Uploads one file for the signed-in user and reports the result to the attached view. uploadFile
 * shows a loading message, then builds a multipart form from the token, token secret and uid read
 * from UserController, plus the file. It passes the ApiService call to getNetData with an
 * ApiObserver. Either callback hides the loading message first, then forwards the response or the
 * error code and message to the view.
 */
package com.teldevo.kuaitao.base.presenter;

import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.view.UploadMvpView;
import com.teldevo.kuaitao.bean.resp.UploadFileResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.preference.UserController;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadMvpPresenter<V extends UploadMvpView> extends MvpPresenter<V> {
    public void uploadFile(final File file, final int type) {
        getView().showLoading("上传中....");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("oauth_token", UserController.getOauthToken())
                .addFormDataPart("oauth_token_secret", UserController.getOauthTokenSecret())
                .addFormDataPart("uid", UserController.getUserId())
                .addFormDataPart("upload_source", "1");
        // The file part is sent with the fixed media type multipart/form-data whatever the file
        // holds, under the form field name file and the file's own name.
        final RequestBody filedata = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), filedata);

        // Only the parts list of the built body is handed to the upload call, so each form field
        // reaches it as a separate part.
        getNetData(RetrofitManager.get()
                        .create(ApiService.class)
                        .uploadFile(
                                builder.build().parts()
                        ),
                new ApiObserver<UploadFileResp>() {
                    @Override
                    public void onSuccess(UploadFileResp uploadFileResp) {
                        getView().hideLoading();
                        // type plays no part in the request; it is only echoed back so the view
                        // can tell which upload finished.
                        getView().onUploadFileSuccess(uploadFileResp, type);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        getView().hideLoading();
                        getView().onUploadFileFailure(errorCode, errorMsg);

                    }
                }
        );
    }
}
