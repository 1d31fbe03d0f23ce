package com.talretix.preparationtools.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密(保存的登录密码)。密钥由种子的 SHA-256 摘要前 16 字节得出(AES-128),
 * 加密用 AES/GCM(随机 12 字节 IV, 128 位认证标签, 种子不对或密文被改时解密必定失败);
 * 结果是 IV 加密文的大写十六进制串
 * (不含空格和逗号, 可放进 "账号 密码,账号 密码" 的列表)。decrypt 还原 encrypt 的结果,
 * 种子不对或密文不是 encrypt 的结果时抛出异常。
 */
public class AESEncryptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final String HEX = "0123456789ABCDEF";

    public static String encrypt(String seed, String cleartext) throws Exception {
        if (cleartext == null) {
            throw new IllegalArgumentException("cleartext is null");
        }
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, getKey(seed), new GCMParameterSpec(TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(cleartext.getBytes(UTF8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return toHex(out);
    }

    public static String decrypt(String seed, String encrypted) throws Exception {
        if (encrypted == null) {
            throw new IllegalArgumentException("encrypted is null");
        }
        byte[] data = toByte(encrypted);
        if (data.length < IV_LENGTH + TAG_BITS / 8) {
            throw new IllegalArgumentException("not an encrypted value");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, getKey(seed), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
        byte[] clear = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        return new String(clear, UTF8);
    }

    private static SecretKeySpec getKey(String seed) throws Exception {
        if (seed == null) {
            throw new IllegalArgumentException("seed is null");
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(UTF8));
        byte[] key = new byte[16];
        System.arraycopy(digest, 0, key, 0, key.length);
        return new SecretKeySpec(key, "AES");
    }

    private static String toHex(byte[] buf) {
        StringBuilder result = new StringBuilder(2 * buf.length);
        for (byte b : buf) {
            result.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
        }
        return result.toString();
    }

    private static byte[] toByte(String hexString) {
        if (hexString.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] result = new byte[hexString.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int hi = Character.digit(hexString.charAt(2 * i), 16);
            int lo = Character.digit(hexString.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string");
            }
            result[i] = (byte) ((hi << 4) | lo);
        }
        return result;
    }
}
