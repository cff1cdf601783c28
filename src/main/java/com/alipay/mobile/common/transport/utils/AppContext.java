/*
 * Holds one shared context for the transport helpers. setContext prefers the application context,
 * so an activity passed in isn't kept. getContext returns null until it is set.
 */
package com.alipay.mobile.common.transport.utils;

import android.content.Context;

/**
 * The app's context for the transport utilities, set once at start.
 */
public class AppContext {
    private static Context context;

    public static void setContext(Context c) {
        context = c == null || c.getApplicationContext() == null ? c : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
