/*
 * Formats millisecond timestamps with a given pattern in the default locale.
 */
package com.valnovik.charging.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具（本地时区）。
 */
public class TimeUtil {

    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间的时和分，如 "14:35"。
     */
    public static String getCurrentTimeHM() {
        return formatData("HH:mm", System.currentTimeMillis());
    }

    /**
     * 按 pattern 格式化毫秒时间戳，如 formatData(dateFormatYMDHMS, 1583374320000L)。
     */
    public static String formatData(String pattern, long time) {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class between
        // callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
