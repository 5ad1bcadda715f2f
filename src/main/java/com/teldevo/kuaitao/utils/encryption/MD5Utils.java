package com.teldevo.kuaitao.utils.encryption;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，结果为 32 位小写十六进制
 */
public class MD5Utils {

    /**
     * 32 位 MD5（UTF-8）
     */
    public static String getMD5By32(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null text throws NullPointerException.
            byte[] digest = md.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // The mask removes the sign bits that negative bytes carry after the shift.
                // forDigit returns lowercase letters, and each byte gives two characters, so 16
                // bytes give 32.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 连续做三次 32 位 MD5：md5(md5(md5(text)))，用于登录与支付密码
     */
    public static String getMd5ByThree(String text) {
        // Each round hashes the 32-character lowercase hex text of the previous round, not the raw
        // digest bytes. The other side must do the same three rounds to get the same value.
        return getMD5By32(getMD5By32(getMD5By32(text)));
    }
}
