package com.teldevo.kuaitao.base.presenter;

import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.base.view.UploadMvpView;
import com.teldevo.kuaitao.bean.resp.UploadFileResp;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.Rule;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Row;

import static org.junit.Assert.assertEquals;

/** X9 the upload every certification screen uses: Public.uploadFile with the token fields, answered with the caller's type. */
public class UploadJobsTest extends ServerTestCase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileIsUploadedAsTheUserAndAnEmptyOneIsRefused() throws Exception {
        Row me = loginNewUser();
        List<String> told = new ArrayList<>();
        UploadMvpPresenter<UploadMvpView> presenter = new UploadMvpPresenter<>();
        presenter.attachView(new UploadMvpView() {
            public void onUploadFileSuccess(UploadFileResp resp, int type) {
                told.add(type + " " + resp.data.upload_id);
            }

            public void onUploadFileFailure(int code, String msg) {
                told.add(msg);
            }

            public void showLoading(String msg) {
                told.add(msg);
            }

            public void hideLoading() {
            }
        });
        File licence = folder.newFile("licence.jpg");
        Files.write(licence.toPath(), new byte[]{9, 8, 7});
        presenter.uploadFile(licence, 7);
        // Two calls: the loading message, then success.
        waitFor(() -> told.size() == 2);
        // The success entry is "<type> <upload_id>".
        String id = told.get(1).split(" ")[1];
        Row up = server().upload(id);
        // The type given to uploadFile comes back unchanged in the callback.
        assertEquals("上传中.... 7", told.get(0) + " " + told.get(1).split(" ")[0]);
        assertEquals(me.id() + " licence.jpg", up.integer("uid") + " " + up.str("name"));

        // newFile makes a zero-byte file, which is answered with a failure. That makes entries
        // three and four: loading, then the message.
        presenter.uploadFile(folder.newFile("empty.jpg"), 8);
        waitFor(() -> told.size() == 4);
        assertEquals("没有收到上传的文件", told.get(3));
    }
}
