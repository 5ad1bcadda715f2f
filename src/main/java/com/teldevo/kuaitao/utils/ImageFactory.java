package com.teldevo.kuaitao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.teldevo.kuaitao.LianwoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：先按尺寸缩小，再存为压缩后的副本
 */
public class ImageFactory {

    private static final int MAX_SIDE = 1080;

    /**
     * 读取图片并缩小到长边不超过 1080 像素，读取失败返回 null
     */
    public static Bitmap getCompressBtimap(String path) {
        // Null or unreadable input returns null before any pixels are decoded.
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the width and height into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A size of zero or less means the file could not be decoded as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The sample size only doubles, so it stays a power of two. For example, 4000x3000 gives
        // 4000/2 = 2000, which is still over 1080, then 4000/4 = 1000, so the sample is 4 and the
        // result is 1000x750. Exactly 2160 gives 1080, which is not over the limit, so the sample
        // is 2.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // The flag must be cleared, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把图片以 JPEG 存为原文件名的压缩副本（应用缓存目录），返回副本路径；失败返回 null
     */
    public static String getCompressPath(Bitmap bitmap, File original) {
        if (bitmap == null || original == null) {
            return null;
        }
        File dir = new File(LianwoApplication.getInstance().getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The copy keeps the original file name, so compressing another file with the same name
        // overwrites the earlier copy.
        File out = new File(dir, original.getName());
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // Quality is fixed at 80 here. Unlike ImgUtils, there is no size limit.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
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
