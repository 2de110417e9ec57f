// Stand-in for per.goweii.basic's ResUtils (goweii's basic library, not served): resource lookups.
package per.goweii.basic.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ResUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
