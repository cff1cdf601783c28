/*
 * Logs one message at error level through android.util.Log.
 */
package com.alipay.mobile.common.utils;

import android.util.Log;

public class LogUtil {

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
