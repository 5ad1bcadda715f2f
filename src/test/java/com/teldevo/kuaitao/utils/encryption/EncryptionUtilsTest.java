package com.teldevo.kuaitao.utils.encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class EncryptionUtilsTest {

    @Test
    public void shaHashesTextToLowerHexOfSha512() {
        String hash = SHAUtils.encryptSHA("abc".getBytes(StandardCharsets.UTF_8));
        // A SHA-512 digest is 64 bytes, written as 128 lowercase hex characters.
        assertEquals(128, hash.length());
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", hash);
    }

    @Test
    public void tripleDesDecryptsWhatItEncrypted() throws Exception {
        // A fresh key is made on every run, so only the round trip is checked, never a fixed
        // ciphertext.
        byte[] key = TripleDESUtils.initKey();
        byte[] text = "红包口令".getBytes(StandardCharsets.UTF_8);
        byte[] secret = TripleDESUtils.encrypt(text, key);
        // ISO-8859-1 maps each byte to one char, so contains() checks that the plaintext bytes do
        // not appear as a run in the ciphertext.
        assertFalse(new String(secret, StandardCharsets.ISO_8859_1).contains(new String(text, StandardCharsets.ISO_8859_1)));
        assertArrayEquals(text, TripleDESUtils.decrypt(secret, key));
    }
}
