// Stand-in for the kstar.mycommon library (not served): current time as text.
package kstar.mycommon.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String dateFormatHM = "HH:mm";

    /**
     * The current time in the given pattern, e.g. "09:15" for dateFormatHM.
     */
    public static String getCurrentNetTime(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }
}
