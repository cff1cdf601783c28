/*
 * Finds the current process's name. On Android P and later it makes the platform call; earlier
 * versions scan ActivityManager's running processes for this pid. AppStateUtil compares the result
 * to tell the push process apart.
 */
package com.alipay.mobile.common.netsdkextdependapi.processinfo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.alipay.mobile.common.transport.utils.AppContext;

public class ProcessInfoUtil {

    /**
     * The current process's name, or "" when it can't be found.
     */
    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        Context context = AppContext.getContext();
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Only a pid match counts, so a process that isn't listed, a null context or a
                // missing list all end at the empty result below.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return "";
    }
}
