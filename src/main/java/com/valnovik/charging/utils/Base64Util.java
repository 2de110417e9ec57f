/*
 * Encodes text as URL-safe Base64 of its UTF-8 bytes, returned as a single line.
 */
package com.valnovik.charging.utils;

import android.util.Base64;

import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;

public class Base64Util {
    /**
     * base64加密串
     * @param s 字符串
     */
    public static String encode(String s) {
        // A null input returns null. Null is also returned if the UTF-8 conversion throws.
        if(s == null){
            return null;
        }
        try {
            byte[] bytes = s.getBytes("UTF-8");
            // URL_SAFE uses - and _ in place of + and /. Without NO_WRAP, Android's encoder
            // inserts line breaks, and the replace removes them.
            return new String(Base64.encode(bytes,Base64.URL_SAFE)).replace("\n","");
        } catch (UnsupportedEncodingException e) {
            Logger.e(String.format("字符串：%s，加密异常",s));
            e.printStackTrace();
        }
        return null;
    }
}
