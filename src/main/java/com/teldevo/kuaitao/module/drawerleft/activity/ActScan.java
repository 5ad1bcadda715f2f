package com.teldevo.kuaitao.module.drawerleft.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.teldevo.kuaitao.R;

import java.io.InputStream;

/**
 * 扫码界面（IntentIntegrator 的 capture activity）。相机扫到的结果按 zxing 的方式返回；
 * 从相册选的二维码图片在这里识别，结果放在 "intent_extra_key_qr_scan" 里返回。
 */
public class ActScan extends CaptureActivity {

    public static final String INTENT_EXTRA_KEY_QR_SCAN = "intent_extra_key_qr_scan";
    /**
     * Request code used to tell the album result apart from other results in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 100;

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_scan);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
        // CaptureActivity drives the scanner through this view, so the id must exist in
        // activity_scan.
        return (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick is ignored and the camera scanner stays open.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String result = decodeQrCode(data.getData());
            if (result == null) {
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(INTENT_EXTRA_KEY_QR_SCAN, result);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private String decodeQrCode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the size. The stream is used up by it, so it is opened
            // again before the real decode.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            // Halves until both sides fit in 1200, which limits memory for the pixel array.
            // Example: 4000×3000 → 2 (2000×1500) → 4 (1000×750), so sampleSize is 4.
            while (options.outWidth / sampleSize > 1200 || options.outHeight / sampleSize > 1200) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel. After sampling, each side is at most 1200, so at most 1,440,000
            // entries.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Only QR codes are read. When none is found, decode throws, the catch returns null,
            // and the caller shows a toast.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
