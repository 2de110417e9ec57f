// Stand-in for per.goweii.basic's SPUtils (goweii's basic library, not served): typed access to one named SharedPreferences file.
package per.goweii.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * newInstance(name) opens the application's SharedPreferences file of that name. get returns the
 * stored value of the default's type (String, Integer or Boolean), or the default
 * when the key is absent.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils newInstance(String name) {
        return new SPUtils(name);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value;
        if (defaultValue instanceof String) {
            value = sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else {
            throw new IllegalArgumentException("Unsupported type: " + defaultValue);
        }
        return (T) value;
    }

    public void save(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            throw new IllegalArgumentException("Unsupported type: " + value);
        }
        editor.apply();
    }

    public void clear() {
        sp.edit().clear().apply();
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
