/*
 * Answers three questions about the app. Is this the push process, judged by the name from
 * ProcessInfoUtil? Is the main process in the foreground, judged from ActivityManager's running
 * processes? Can it bind to cellular, judged by OS level and permission? Each answer is false when
 * it can't be told.
 */
package com.alipay.mobile.common.transport.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alipay.mobile.common.netsdkextdependapi.processinfo.ProcessInfoUtil;

import java.util.List;

public class AppStateUtil {

    /**
     * The push process is the app's process named "<package>:push".
     */
    public static boolean isPushProcess(Context context) {
        if (context == null) {
            return false;
        }
        // Example: for the package "com.x", only the process named "com.x:push" matches; the main
        // process "com.x" and an empty name don't.
        return (context.getPackageName() + ":push").equals(ProcessInfoUtil.getProcessName());
    }

    /**
     * True while the app's main process runs in the foreground.
     */
    public static boolean isAtFrontDesk(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Only the process named exactly the package, the main one, is checked. Other
                // processes of the app count as not foreground, and failures such as a null
                // context end in false through the catch.
                if (context.getPackageName().equals(info.processName)) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Throwable ex) {
            Logger.error("AppStateUtil", "isAtFrontDesk ex= " + ex.toString());
        }
        return false;
    }

    /**
     * Requesting a cellular network needs Android O and the CHANGE_NETWORK_STATE permission.
     */
    public static boolean isCellularBindAvailable(Context context) {
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.checkSelfPermission(Manifest.permission.CHANGE_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
