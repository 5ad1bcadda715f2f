/*
 * Shows a bottom share sheet with a poster made of the user's name, a fixed title, a QR code and a
 * grid of red-envelope covers. The user can share a web page to a WeChat chat or to the timeline,
 * or save the poster as an image. Sharing runs as a chain: a button calls getShareData with a
 * type, a successful response is parsed into a ShareBean, and downloadImg tries to fetch a
 * thumbnail. toShare then sends the request through the app-wide WeChat API, with or without that
 * thumbnail. Saving screenshots top_layout to a JPEG file and asks the media scanner to index it.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.bean.RedEnvelopeCoverList;
import com.teldevo.kuaitao.bean.ShareBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.myutil.BitmapUtils;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.myview.MyGridView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.QRcode;
import com.teldevo.kuaitao.utils.ScreenShot;
import com.teldevo.kuaitao.utils.ScreenUtil;
import com.teldevo.kuaitao.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShareCoverDialog extends MyBaseDialog {
    private LinearLayout layout_close;
    private TextView tv_user_name, tv_title_name;
    private MyGridView gridview_data_layout;
    private ImageView iv_qr_code;
    private LinearLayout ll_share_wx, ll_share_wx_friends, ll_share_save;
    private FrameLayout top_layout;
    private List<RedEnvelopeCoverList.DataBean.DataListBean> dataBeanList = new ArrayList<RedEnvelopeCoverList.DataBean.DataListBean>();
    /**
     * Fixed when the dialog object is created, so repeated saves from one dialog write the same
     * file, while a new dialog gets a new timestamp.
     */
    private String fileName = "lianwo_img_share_cover_" + System.currentTimeMillis() + ".jpg";

    public interface TipInterface {
        void cancelClick();
    }

    private Context context;
    private TipInterface mInterface;

    /**
     * The given list replaces the empty default and is passed as is to the grid adapter; for a
     * null list the adapter counts 0 cells.
     */
    public ShareCoverDialog(Context context, List<RedEnvelopeCoverList.DataBean.DataListBean> list, TipInterface mInterface) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.dataBeanList = list;
        this.mInterface = mInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_cover);
        setDialogHeight(1);
        setFullScreenAndLayoutBottom();
        top_layout = (FrameLayout) findViewById(R.id.top_layout);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_title_name = (TextView)findViewById(R.id.tv_title_name);
        gridview_data_layout = (MyGridView) findViewById(R.id.gridview_data_layout);
        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        layout_close = (LinearLayout) findViewById(R.id.layout_close);
        ll_share_wx = (LinearLayout) findViewById(R.id.ll_share_wx);
        ll_share_wx_friends = (LinearLayout) findViewById(R.id.ll_share_wx_friends);
        ll_share_save = (LinearLayout) findViewById(R.id.ll_share_save);

        tv_user_name.setText(UserController.getUname());
        tv_title_name.setText("除夕领福利");

        // If QR generation throws, the stack trace is printed and iv_qr_code gets no code image.
        try {
            Bitmap qrCode = QRcode.createCode("https://www.share.example/h5link",
                    ScreenUtil.dipToPx(context, 90),
                    BarcodeFormat.QR_CODE);
            iv_qr_code.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        gridview_data_layout.setAdapter(new ShareCoverRedEnvelopeAdapter(context, dataBeanList));

        // Dismisses before calling cancelClick, so the caller runs after the dialog is closed.
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                dismiss();
                if (mInterface != null) {
                    mInterface.cancelClick();
                }
            }
        });

        // Type 0 selects the chat scene in toShare; type 1 selects the timeline.
        ll_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                getShareData(0);
            }
        });

        ll_share_wx_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                getShareData(1);
            }
        });

        ll_share_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                saveImageToGallery();
            }
        });
    }

    /**
     * 保存图片到本地相册
     *
     */
    public void saveImageToGallery() {
        String savePath = MyConstant.DOWNLOAD_DIR;
        File file = new File(savePath);
        // 判断文件夹是否存在
        if (!file.exists()) {
            file.mkdir();
        }
        File file2 = new File(file, fileName);
        try {
            // 通过io流的方式来压缩保存图片
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            // Only top_layout is captured, so views outside it do not appear in the saved image.
            Bitmap screenShot = ScreenShot.takeScreenShot(top_layout);
            boolean isSuccess = screenShot.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            // 保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file2);
            // The scan broadcast is sent whether compress succeeded or not; isSuccess only picks
            // the toast. An IOException from opening or writing the file skips both the broadcast
            // and the toast.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                ToastUtils.showShort(context, "保存成功");
            } else {
                ToastUtils.showShort(context, "图片保存失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches share content from the server before each share; the response's data field is turned
     * back into JSON and parsed into a ShareBean. A null result or a request failure shows a
     * one-button TipDialog instead of sharing.
     */
    private void getShareData(final int shareType) {
        final ApiService mApiService = RetrofitManager.get().create(ApiService.class);
        getNetData(mApiService.getShareBefore(UserController.getOauthToken(), UserController.getOauthTokenSecret(),
                UserController.getUserId(), "", "1"), new ApiObserver<BaseRespStr>() {
            @Override
            public void onSuccess(BaseRespStr response) {
                ShareBean mShareBean = MyFunc.jsonParce(JSON.toJSONString(response.getData()), ShareBean.class);
                if (mShareBean != null) {
                    downloadImg(shareType, mShareBean);
                } else {
                    TipDialog mTipDialog = new TipDialog(context);
                    mTipDialog.setTip(context.getString(R.string.request_data_is_null_need_refresh_ui));
                    mTipDialog.hideCancelBtn().show();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                TipDialog mTipDialog = new TipDialog(context);
                mTipDialog.setTip(message);
                mTipDialog.hideCancelBtn().show();
            }
        });
    }

    /**
     * Tries to fetch share_avatar as a thumbnail into IMAGE_DIR under a fixed name, so each
     * download replaces the last one. Each failure path still calls toShare with a null bitmap, so
     * the share goes ahead without a thumbnail. These paths are an empty avatar, a download error,
     * a missing file and an undecodable bitmap.
     */
    private void downloadImg(final int shareType, final ShareBean mShareBean) {
        if (mShareBean == null) {
            showToast(R.string.request_data_is_null_need_refresh_ui);
            return;
        }
        if (JudgeStringUtil.isEmpty(mShareBean.share_avatar)) {
            toShare(shareType, mShareBean, null);
            return;
        }
        OkHttpUtils.get().url(mShareBean.share_avatar).build().execute(new FileCallBack(MyConstant.IMAGE_DIR, "lianwo_img_share_thumb.jpg") {
            @Override
            public void onError(Call call, Exception e) {
                toShare(shareType, mShareBean, null);
            }

            @Override
            public void inProgress(float progress, long total) {
            }

            @Override
            public void onResponse(Call call, File response) {
                if (!response.exists()) {
                    toShare(shareType, mShareBean, null);
                    return;
                }
                Bitmap mBitmap = BitmapUtils.compressBmpFromFile(response.getAbsolutePath());
                if (mBitmap == null) {
                    toShare(shareType, mShareBean, null);
                    return;
                }
                toShare(shareType, mShareBean, mBitmap);
            }
        });
    }

    /**
     * Builds a web-page message from share_link, share_title and share_content and sends it
     * through LianwoApplication.mWxApi. Type 0 goes to a chat session and any other value to the
     * timeline. Before sending, the chosen platform name is stored in ACache under share_platform
     * and share_bonus_code is set to an empty string.
     */
    private void toShare(int shareType, ShareBean mShareBean, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mShareBean.share_link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mShareBean.share_title;
        msg.description = mShareBean.share_content;
        if (bitmap != null) {
            msg.thumbData = BitmapUtils.bmpToByteArray(bitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (shareType == 0) {
            ACache.get(context).put("share_platform", "微信");
            ACache.get(context).put("share_bonus_code", "");
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            ACache.get(context).put("share_platform", "朋友圈");
            ACache.get(context).put("share_bonus_code", "");
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        LianwoApplication.mWxApi.sendReq(req);
    }
}
