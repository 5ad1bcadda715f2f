package com.teldevo.kuaitao.myutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理
 */
public class BitmapUtils {

    /**
     * 分享缩略图的最大边长（微信要求缩略图小于 32KB）
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 读取图片文件并缩小为分享用的缩略图，读取失败返回 null
     */
    public static Bitmap compressBmpFromFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size without allocating pixels. Width and height stay at
        // or below 0 when the file can't be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while the halved size stays at least 150 on both sides. Example:
        // 1200x900 gives sample 4 and decodes to 300x225, because 1200/8 x 900/8 = 150x112 would
        // go below 150.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Scale so the longer side becomes 150. Example: 300x225 uses scale 0.5 and becomes
        // 150x113.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same object. Recycle only when a new bitmap was
            // made.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }

    /**
     * 图片转为 JPEG 字节
     *
     * @param needRecycle 转换后是否回收图片
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG quality 85. With needRecycle the bitmap can't be drawn afterwards.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Returns the drawable's own bitmap. Recycling it also affects the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // The intrinsic size is -1 for drawables without one, such as colors, so each side is
        // clamped to 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
