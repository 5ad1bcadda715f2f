package com.teldevo.kuaitao.myutil;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小：设置页“清除缓存”会清空的那些目录
 */
public class MyDataCleanManager {

    public static String getTotalCacheSizeStr() {
        long size = 0;
        // DOWNLOAD_DIR is not in this list, so saved images are not counted as cache.
        String[] dirs = {MyConstant.TEMP_DIR, MyConstant.IMAGE_DIR, MyConstant.VIDEO_DIR,
                MyConstant.APK_DIR, MyConstant.ErrorLog_DIR};
        for (String dir : dirs) {
            size += getFolderSize(new File(dir));
        }
        return getFormatSize(size);
    }

    private static long getFolderSize(File file) {
        // A missing directory counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 如 "0.0Byte"、"12.50KB"、"1.20MB"、"1.00GB"
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1 KB the raw byte count is printed as a double. Example: 512 gives
            // "512.0Byte".
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Example: 12800 bytes gives "12.50KB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
