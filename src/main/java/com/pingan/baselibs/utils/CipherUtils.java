/*
 * Encrypts and decrypts whole byte arrays with AES. encrypt and decrypt share one run path, which
 * builds the key from the text and reports every failure as an IllegalStateException.
 */
package com.pingan.baselibs.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a text key: its UTF-8 bytes, taken as they are when 16, 24 or 32
 * long, otherwise cut or zero-padded to 16.
 */
public class CipherUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static byte[] encrypt(byte[] data, String key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, String key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(keyBytes(key), "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Any checked failure, such as bad padding when decrypting with the wrong key, is
            // wrapped so callers see one unchecked type that names the direction.
            throw new IllegalStateException("AES " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
        }
    }

    private static byte[] keyBytes(String key) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        if (bytes.length == 16 || bytes.length == 24 || bytes.length == 32) {
            return bytes;
        }
        // Example: a 20-byte key keeps its first 16 bytes, and a 10-byte key gets six zero bytes
        // appended.
        return Arrays.copyOf(bytes, 16);
    }
}
