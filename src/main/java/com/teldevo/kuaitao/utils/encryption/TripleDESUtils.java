/*
 * Generates and applies Triple DES keys: initKey returns the encoded bytes of a fresh random key,
 * and encrypt and decrypt wrap raw key bytes in a SecretKeySpec and run DESede in ECB mode with
 * PKCS5 padding. Decrypt reverses encrypt only when given the same key bytes.
 */
package com.teldevo.kuaitao.utils.encryption;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 三重DES加密/解密
 */
public class TripleDESUtils {

    private TripleDESUtils() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 生成密钥初始化
     *
     * @return
     * @throws NoSuchAlgorithmException
     */
    public static byte[] initKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("DESede");
        // A 168-bit request yields a 24-byte encoded key, which is the form encrypt and decrypt
        // expect.
        keyGenerator.init(168);

        SecretKey deskey = keyGenerator.generateKey();

        return deskey.getEncoded();
    }

    /**
     * 加密
     *
     * @param data
     * @param key
     * @return
     * @throws Exception
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        SecretKey deskey = new SecretKeySpec(key, "DESede");
        Cipher c1 = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c1.init(Cipher.ENCRYPT_MODE, deskey);

        // PKCS5 padding always adds 1 to 8 bytes, so 5 bytes of input give 8 bytes of output and 8
        // bytes give 16.
        return c1.doFinal(data);
    }

    /**
     * 解密
     *
     * @param data
     * @param key
     * @return
     * @throws Exception
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        SecretKey deskey = new SecretKeySpec(key, "DESede");
        Cipher c1 = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c1.init(Cipher.DECRYPT_MODE, deskey);

        // If the key or the padding does not match, doFinal throws, and the exception passes to
        // the caller.
        return c1.doFinal(data);
    }
}
