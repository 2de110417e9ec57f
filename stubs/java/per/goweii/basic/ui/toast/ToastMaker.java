// Stand-in for per.goweii.basic's ToastMaker (goweii's basic library, not served): short toasts on the application context.
package per.goweii.basic.ui.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastMaker {

    public static void showShort(String msg) {
        Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The running application, read from the framework so this library needs no init call.
     */
    private static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
