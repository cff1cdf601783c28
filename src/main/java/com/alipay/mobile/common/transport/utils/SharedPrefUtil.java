/*
 * Reads and writes typed values in one private preferences file, opening it again by name from the
 * given context on each call. Reads fall back to 0L, the caller's default or an empty string.
 * putLong writes nothing when the context is null.
 */
package com.alipay.mobile.common.transport.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The transport's stored settings: one preferences file. A missing context reads as the default.
 */
public class SharedPrefUtil {
    public static final String PREF_NAME = "transport_settings";

    private static SharedPreferences prefs(Context context) {
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key) {
        SharedPreferences sp = prefs(context);
        return sp == null ? 0L : sp.getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            // apply() updates the in-memory values at once and writes the file in the background,
            // so a getLong that follows sees the new value.
            sp.edit().putLong(key, value).apply();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        SharedPreferences sp = prefs(context);
        return sp == null ? def : sp.getBoolean(key, def);
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = prefs(context);
        // A key that was never stored reads as an empty string, never null, so callers may split
        // it directly.
        return sp == null ? "" : sp.getString(key, "");
    }
}
