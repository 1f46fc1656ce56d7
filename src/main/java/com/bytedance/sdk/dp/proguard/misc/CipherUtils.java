/*
 * Encrypts and decrypts text with AES-CBC, and builds the hex hashes, nonces and signatures of DP
 * requests. Each key text becomes a 16-byte AES key through MD5 in cipher. digest and hex are
 * shared by hash, sign and the key derivation, and a single SecureRandom supplies both IVs and
 * nonces.
 */
package com.bytedance.sdk.dp.proguard.misc;

import android.util.Base64;

import com.bytedance.sdk.dp.proguard.session.ApiConfig;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The DP layer's ciphers: AES with a key derived from a text, hashes, request nonces and signatures. */
public class CipherUtils {

    private static final SecureRandom random = new SecureRandom();

    /** AES/CBC of data under MD5(key) with a random IV, as Base64 of the IV and the ciphertext; "" on failure. */
    public static String encrypt(String data, String key) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            // A fresh IV on each call makes the same data and key give different output each time,
            // and the IV is stored ahead of the ciphertext. Example: 5 bytes of text pad to one
            // 16-byte block, so out holds 32 bytes and the Base64 text has 44 characters.
            byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data.getBytes("UTF-8"));
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** Inverse of {@link #encrypt}; "" on failure. */
    public static String decrypt(String data, String key) {
        try {
            byte[] in = Base64.decode(data, Base64.NO_WRAP);
            // The first 16 bytes are the IV. For input shorter than 16 bytes the length below is
            // negative, doFinal throws, and "" is returned.
            Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** 16 hex characters of MD5(text). */
    public static String hash(String text) {
        // MD5 gives 32 hex characters, and only the first 16 are kept.
        return hex(digest("MD5", text)).substring(0, 16);
    }

    public static String createNonce() {
        byte[] b = new byte[8];
        random.nextBytes(b);
        // 8 random bytes give 16 hex characters.
        return hex(b);
    }

    /** SHA-1 hex of nonce, key and timestamp. */
    public static String sign(String nonce, String key, String timestamp) {
        // SHA-1 gives 40 hex characters, and the three parts are joined without separators in this
        // order.
        return hex(digest("SHA-1", nonce + key + timestamp));
    }

    public static String getSalt() {
        return hash(ApiConfig.signKey);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] k = digest("MD5", key);
        // PKCS5 padding lets input of any length be encrypted; the MD5 key is exactly 16 bytes, so
        // this is AES-128.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(String.valueOf(text).getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking to 0..255 writes a negative byte as two hex digits, e.g. -1 becomes ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
