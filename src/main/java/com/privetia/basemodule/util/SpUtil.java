/*
 * Wraps SharedPreferences, letting a value's runtime type choose the typed setter or getter. put
 * and get use the default file, putToFile and getFromFile use any named one, and clear empties
 * only the default file.
 */
package com.privetia.basemodule.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across starts: in the default file, or in a named one that clear() leaves alone.
 */
public class SpUtil {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        putToFile(FILE_NAME, context, key, value);
    }

    public static <T> T get(Context context, String key, T defaultValue) {
        return getFromFile(FILE_NAME, context, key, defaultValue);
    }

    public static void putToFile(String fileName, Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // Boolean, Integer, Long and Float keep their type. Anything else, Double included, is
        // stored as its toString() text and must be read back with a String default. A null value,
        // sent through putString, removes the key.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getFromFile(String fileName, Context context, String key, T defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        Object value;
        // The default's type picks the getter, so it must match how the key was stored. For
        // example, reading a key stored as an int with a Long default throws ClassCastException. A
        // null default reads the key as a String.
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = sp.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
