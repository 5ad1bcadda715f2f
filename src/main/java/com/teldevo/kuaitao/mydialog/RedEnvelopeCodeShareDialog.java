/*
 * Builds a share card from a logo URL, a name, and a QR code generated from qrcodeStr. Two seconds
 * after onCreate it captures the card's root layout as a bitmap and writes it as a JPEG into
 * MyConstant.DOWNLOAD_DIR. After writing, it broadcasts a media-scan intent for the file and shows
 * a toast, and it dismisses itself only if compression succeeded. The capture is posted rather
 * than run directly in onCreate, because the views are not yet laid out at that point.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.QRcode;
import com.teldevo.kuaitao.utils.ScreenShot;
import com.teldevo.kuaitao.utils.ScreenUtil;
import com.teldevo.kuaitao.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RedEnvelopeCodeShareDialog extends MyBaseDialog {

    private Context context;
    private String logoStr;
    private String nameStr;
    private String qrcodeStr;

    public RedEnvelopeCodeShareDialog(Context context, String logoStr,String nameStr, String qrcodeStr) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.logoStr = logoStr;
        this.nameStr = nameStr;
        this.qrcodeStr = qrcodeStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_red_envelope_code_share_layout);
        setScreenSize(0.8f);

        root_layout = findViewById(R.id.root_layout);
        iv_logo = findViewById(R.id.iv_logo);
        tv_name = findViewById(R.id.tv_name);
        iv_qrcode = findViewById(R.id.iv_qrcode);

        MyFunc.displayImage(logoStr,iv_logo);
        tv_name.setText(nameStr);

        try {
            // The QR side is 90 dp converted to pixels. An encoding failure only logs, leaving the
            // image view empty while the save still goes ahead.
            Bitmap codeBitmap = QRcode.createCode(qrcodeStr, ScreenUtil.dipToPx(context, 90), BarcodeFormat.QR_CODE);
            iv_qrcode.setImageBitmap(codeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // The Handler binds to the creating thread's looper. Nothing removes this callback, so it
        // still runs if the dialog is dismissed within the two seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                saveImageToGallery();
            }
        },2000);
    }

    private LinearLayout root_layout;
    private ImageView iv_logo;
    private TextView tv_name;
    private ImageView iv_qrcode;


    /**
     * The timestamp is fixed when the instance is constructed, so repeated saves from one dialog
     * write to the same file name.
     */
    private String fileName = "lianwo_img_share_code_" + System.currentTimeMillis() + ".jpg";
    public void saveImageToGallery() {
        File file_dir;

        file_dir = new File(MyConstant.DOWNLOAD_DIR);
        if (!file_dir.exists()) {
            // mkdir creates only the last directory level, so the parent path must already exist.
            file_dir.mkdir();
        }

        File file = new File(file_dir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);

            Bitmap saveBitmap = ScreenShot.takeScreenShot(root_layout);
            boolean isSuccess = saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent whether or not compression succeeded.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,uri));
            // On success the dialog dismisses; on failure it stays open and shows an error toast.
            if (!isSuccess) {
                ToastUtils.showShort(context, "图片保存失败");
            } else {
                dismiss();
                ToastUtils.showShort(context, "保存成功");
            }
        } catch (IOException e) {
            // IO errors only log: no toast is shown and the dialog stays open.
            e.printStackTrace();
        }
    }
}
