// Stand-in for the kstar.mycommon library (not served): JSON to and from objects with Gson.
package kstar.mycommon.commonutils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object src) {
        return gson.toJson(src);
    }

    /**
     * Text that is not JSON of that shape gives null.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
