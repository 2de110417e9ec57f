/*
 * Computes lowercase hex MD5 digests of text encoded in a given charset, wrapping any failure, a
 * null text included, in RuntimeException.
 */
package com.valnovik.charging.util;

import java.security.MessageDigest;

/**
 * 签名工具
 */
public class SignUtils {

    /**
     * MD5 摘要，按 charset 编码文本，返回小写十六进制
     */
    public static String digest(String text, String charset) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(text.getBytes(charset));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking keeps each byte in 0..255, e.g. -1 becomes 255 and prints as ff, so 16
                // digest bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
