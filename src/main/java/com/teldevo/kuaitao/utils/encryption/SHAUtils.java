/*
 * Turns data into lowercase hex digests: encryptSHA hashes a byte array with SHA-512 and formats
 * each byte itself, while getSHA1ByFile streams a file through SHA-1 and formats the result with
 * convertHashToString. The file method returns a fixed Chinese message instead of a hash when the
 * file is null or missing, and null when opening, reading or hashing throws.
 */
package com.teldevo.kuaitao.utils.encryption;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 使用SHA-512哈希算法
 */
public class SHAUtils {
    public static final String TAG = SHAUtils.class.getSimpleName();

    private SHAUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 哈希计算.
     *
     * @param data
     * @return
     */
    public static String encryptSHA(byte[] data) {
        //SHA-512安全散列算法
        MessageDigest sha = null;

        try {
            //创建MessageDigest对象数据
            sha = MessageDigest.getInstance("SHA-512");
            //为MessageDigest对象添加需要加密的数据
            sha.update(data);

        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        //获得安全散列算法加密计算结果
        byte[] temp = sha.digest();

        //将二进制加密结果每个字节转换为16进制
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < temp.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, and values below 16 print as
            // one digit, so a zero is prefixed: 0x0A gives "0a", and the 64-byte digest gives 128
            // characters.
            if (Integer.toHexString(0xFF & temp[i]).length() == 1) {
                builder.append("0").append(Integer.toHexString(0xFF & temp[i]));
            } else {
                builder.append(Integer.toHexString(0xFF & temp[i]));
            }
        }
        return builder.toString();
    }

    /**
     * 根据文件取摘要值，生成消息摘要
     *
     * @param file
     * @return
     */
    public static String getSHA1ByFile(File file) {
        if (file == null || !file.exists()) {
            return "文件不存在";
        }
        long timeStart = System.currentTimeMillis();

        String digestInfo = null;
        MessageDigest messageDigest;
        byte[] buffer = new byte[1024];

        int readBytes = 0;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            //使用SHA-1的加密算法
            messageDigest = MessageDigest.getInstance("SHA-1");
            // The loop ends once read returns -1, and only the count actually read is hashed, so a
            // short last chunk adds no stale buffer bytes.
            while (readBytes != -1) {
                readBytes = inputStream.read(buffer);
                if (readBytes > 0) {
                    messageDigest.update(buffer, 0, readBytes);
                }
            }
            byte[] resultBytes = messageDigest.digest();
            String content = new String(buffer);
            digestInfo = convertHashToString(resultBytes);
        } catch (Exception ex) {
            Logger.t(TAG).e(ex, ex.getMessage());
        } finally {
            // Runs on success and failure alike; a failed close is only logged, and a digest
            // already computed is still returned.
            try {
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;
                }
            } catch (IOException ex) {
                Logger.t(TAG).e(ex, ex.getMessage());
            }
        }

        return digestInfo;
    }

    /**
     * 由结果转换成最终所用的加密结果
     *
     * @param hashBytes
     * @return
     */
    private static String convertHashToString(byte[] hashBytes) {
        String returnVal = "";
        for (int i = 0; i < hashBytes.length; i++) {
            // Adding 0x100 puts each value in 256 to 511, which always prints as three hex digits,
            // and substring(1) keeps the last two: 0x05 becomes "105" and then "05", so SHA-1's 20
            // bytes give 40 characters.
            returnVal += Integer.toString((hashBytes[i] & 0xff) + 0x100, 16).substring(1);
        }
        return returnVal.toLowerCase();
    }
}
