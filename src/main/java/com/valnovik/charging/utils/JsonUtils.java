/*
 * Wraps one shared Gson instance for converting objects to and from JSON. It also uses org.json to
 * read single fields out of a JSON object string. Every method catches its parse errors, prints
 * the stack trace and returns a fallback: null for strings and objects, or 0 from getIntValue.
 * Callers must check for these fallbacks rather than catch exceptions.
 */
package com.valnovik.charging.utils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonUtils {
    private static Gson gson = new Gson();
    private JsonUtils() {
    }

    public static String toJson(Object object) {
        if (object == null) {
            // A null object serializes to the JSON literal null rather than to a Java null.
            return gson.toJson(JsonNull.INSTANCE);
        } else {
            try {
                return gson.toJson(object);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Malformed JSON gives null, and a null or empty string gives null through Gson.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return  null;
        }
    }

    /**
     * Use this overload for generic types, such as a list of beans described by a Gson TypeToken's
     * type. The caller must cast the result.
     */
    public static Object fromJson(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @desc 根据Key获取json中的Value
     * @param json json字符串
     */
    public static String getValue(String json,String key) {
        String value = null;
        try {
            JSONObject obj = new JSONObject(json);
            // Android's getString turns non-string values into text, so a number 5 comes back as
            // "5". A missing key or invalid JSON leaves value as null.
            value = obj.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * @desc 获取json中"list"对应的Value
     * @param json json字符串
     */
    public static String getListValue(String json) {
        String value = null;
        try {
            JSONObject obj = new JSONObject(json);
            // Works like getValue with the key "list". A nested array or object comes back as its
            // JSON text.
            value = obj.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * @desc 根据Key获取json中的Value
     * @param json json字符串
     */
    public static Double getDoubleValue(String json,String key) {
        // The boxed Double lets a missing key or unparsable JSON come back as null instead of a
        // number.
        Double value = null;
        try {
            JSONObject obj = new JSONObject(json);
           value = obj.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    public static int getIntValue(String json,String key){
        // 0 is returned both when the key holds 0 and when the key is missing or the JSON is
        // invalid, so callers cannot tell these cases apart.
        int value = 0;
        try {
            JSONObject obj = new JSONObject(json);
            value = obj.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
