package com.teldevo.kuaitao.utils;

import android.graphics.Bitmap;

import com.teldevo.kuaitao.LianwoApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照图片文件
 */
public class ImgUtils {

    /**
     * 压缩后的最大大小
     */
    private static final int MAX_BYTES = 500 * 1024;

    /**
     * 新建一个拍照用的空图片文件（应用缓存目录，可经 FileProvider 交给相机）
     */
    public static File createImageFile() {
        // The file itself is not created here; the method only builds the path for the camera to
        // write to.
        File dir = new File(LianwoApplication.getInstance().getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from the current millisecond, so two calls in the same millisecond return
        // the same file.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 把图片以 JPEG 写入文件，质量逐步降低直到不超过 500KB
     */
    public static void compressBitmapToFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return;
        }
        // Encoding goes to memory first so the size can be checked before anything touches the
        // file.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality goes 90, 80, ... down to 10, at most nine encodes. At 10 it stops even if the
        // result is still over 500KB.
        while (baos.size() > MAX_BYTES && quality > 10) {
            // Without the reset, each new encoding would be appended after the previous one.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
