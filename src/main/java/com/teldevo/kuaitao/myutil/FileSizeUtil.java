package com.teldevo.kuaitao.myutil;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件大小
 */
public class FileSizeUtil {

    /**
     * Any other sizeType value returns plain bytes.
     */
    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * 文件或目录的大小
     *
     * @param sizeType 1：B，2：KB，3：MB，4：GB
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = getSize(new File(filePath));
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            default:
                value = size;
                break;
        }
        // Rounded to two places. Example: 1536 bytes as KB gives 1.5.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static long getSize(File file) {
        // A missing path counts as 0.
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a directory that can't be read, and that directory counts as
        // 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getSize(f);
            }
        }
        return size;
    }
}
