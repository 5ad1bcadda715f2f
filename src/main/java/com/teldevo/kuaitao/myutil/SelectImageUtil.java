package com.teldevo.kuaitao.myutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.teldevo.kuaitao.LianwoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照、裁剪与压缩上传图片用的文件
 */
public class SelectImageUtil {

    /**
     * Must match the provider authority in the manifest, and the images dir must be in its paths,
     * or getUriForFile throws IllegalArgumentException. fileCameraUri is built when the class
     * loads, so that needs LianwoApplication.getInstance() ready and it creates the images dir.
     * One fixed camera file means each photo overwrites the last.
     */
    private static final String AUTHORITY = "com.teldevo.kuaitao.fileProvider";

    /**
     * 拍照的保存位置（经 FileProvider 交给相机应用）
     */
    public static Uri fileCameraUri = getProviderUri(new File(getImageCacheDir(), "camera.jpg"));

    /**
     * 裁剪结果的保存位置，每次一个新文件
     */
    public static Uri getCropSaveUri() {
        // Names use millisecond timestamps, so two calls in the same millisecond get the same
        // file.
        return getProviderUri(new File(getImageCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * 读取图片并按比例缩小到不超过 maxWidth × maxHeight，存为 JPEG 文件；读取失败返回 null
     */
    public static File scaleBitmapAndBitmapToFile(Uri uri, int maxWidth, int maxHeight) {
        if (uri == null) {
            return null;
        }
        Context context = LianwoApplication.getInstance();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            // Non-positive sizes mean the data did not decode as an image, or the stream could not
            // be opened.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample only while both halves stay at or above the limits. Example:
            // 4000×3000 with max 1000×1000 gives sample 2, so it decodes 2000×1500.
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The URI is opened again because the first stream was consumed and closed.
            Bitmap bitmap = decode(context, uri, options);
            if (bitmap == null) {
                return null;
            }
            // Capped at 1 so smaller images are never enlarged. Continuing the example:
            // min(1000/2000, 1000/1500) = 0.5 gives 1000×750.
            float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                // createScaledBitmap can return the same instance. Recycling it then would destroy
                // the result.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            File file = new File(getImageCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                // Runs even if compress throws, so the stream is closed and the bitmap freed on
                // both paths.
                out.close();
                bitmap.recycle();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static File getImageCacheDir() {
        // Files under getCacheDir may be removed by the system when storage runs low.
        File dir = new File(LianwoApplication.getInstance().getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static Uri getProviderUri(File file) {
        return FileProvider.getUriForFile(LianwoApplication.getInstance(), AUTHORITY, file);
    }
}
