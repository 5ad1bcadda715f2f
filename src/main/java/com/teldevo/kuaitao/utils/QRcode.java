package com.teldevo.kuaitao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码、条形码图片（zxing）
 */
public class QRcode {

    /**
     * 生成 size × size 的二维码（或 format 指定的码）
     */
    public static Bitmap createCode(String content, int size, BarcodeFormat format) throws WriterException {
        // The output is square only as far as the encoder keeps the requested size. For example,
        // CODE_128 stretches the bars across the given width.
        BitMatrix matrix = encode(content, format, size, size);
        return toBitmap(matrix);
    }

    /**
     * 生成中间带 logo 的二维码，logo 占边长的五分之一
     */
    public static Bitmap createCode(String content, Bitmap logo, int size, BarcodeFormat format) throws WriterException {
        Bitmap code = createCode(content, size, format);
        if (logo == null) {
            return code;
        }
        // For size 500 the logo is 100 px, placed at (500-100)/2 = 200 on each axis. Centering
        // uses the actual bitmap size, which can differ from the requested size.
        int logoSize = size / 5;
        int left = (code.getWidth() - logoSize) / 2;
        int top = (code.getHeight() - logoSize) / 2;
        Canvas canvas = new Canvas(code);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The whole logo is scaled into the square, so a logo that is not square gets distorted.
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new Rect(left, top, left + logoSize, top + logoSize), paint);
        return code;
    }

    /**
     * 生成 CODE_128 条形码；displayCode 为 true 时在码下方写出内容文字。内容无法编码时返回 null
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight, boolean displayCode) {
        try {
            if (!displayCode) {
                return toBitmap(encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight));
            }
            // For a height of 200 the text band is 50 px, the bars take the top 150, the text size
            // is 40 and the baseline sits at 200 - 10 = 190. The minimum of 1 keeps the band from
            // being zero.
            int textHeight = Math.max(1, desiredHeight / 4);
            Bitmap code = toBitmap(encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight - textHeight));
            Bitmap result = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            // The white fill covers the text band, which the barcode bitmap does not reach.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(code, 0, 0, null);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(textHeight * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(contents, desiredWidth / 2f, desiredHeight - textHeight * 0.2f, paint);
            return result;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static BitMatrix encode(String content, BarcodeFormat format, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // The quiet zone is kept to one module so the code fills more of the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        if (format == BarcodeFormat.QR_CODE) {
            // Level H lets a QR code still scan with part of it covered, which is what lets the
            // center logo sit on top.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }
        return new MultiFormatWriter().encode(content, format, width, height, hints);
    }

    /**
     * Copies the matrix row by row into an ARGB bitmap, with black for set modules and white for
     * the rest.
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
