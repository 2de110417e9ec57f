// Stand-in for the kstar.mycommon library (not served): debug logging through com.orhanobut.logger.
package kstar.mycommon.commonutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Logs only while debugging: syncIsDebug reads the app's debuggable flag, logInit sets up the
 * logger with it.
 */
public class LogUtils {
    private static boolean isDebug = false;

    public static void syncIsDebug(Context context) {
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void logInit(final boolean debug) {
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return debug;
            }
        });
    }

    public static void logd(String message) {
        if (isDebug) {
            // As an Object, so that '%' in the text is not read as a format.
            Logger.d((Object) message);
        }
    }
}
