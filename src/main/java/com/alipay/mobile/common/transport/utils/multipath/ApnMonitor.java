/*
 * Stamps the current time into shared preferences under "cellular_toast_last_time", at most once
 * per 24 hours, at the end of a chain of checks run on a background task. The chain stops at the
 * first check that fails: the cellular-toast switch, a non-null app context, the app being in the
 * foreground, then the 24-hour window measured from the stored stamp. CellularSocketBinder calls
 * tryShowToast after each socket it binds to cellular.
 */
package com.alipay.mobile.common.transport.utils.multipath;

import android.content.Context;

import com.alipay.mobile.common.transport.TransportSwitches;
import com.alipay.mobile.common.transport.utils.AppStateUtil;
import com.alipay.mobile.common.transport.utils.AppContext;
import com.alipay.mobile.common.transport.utils.Logger;
import com.alipay.mobile.common.transport.utils.SharedPrefUtil;
import com.alipay.mobile.common.transport.utils.TaskExecutor;

import java.util.concurrent.TimeUnit;

/**
 * APN监控类
 *
 */

public class ApnMonitor {
    private static ApnMonitor instance = null;

    private ApnMonitor() {
    }


    private static long getLastToastTime() {
        return SharedPrefUtil.getLong(AppContext.getContext(), "cellular_toast_last_time");
    }

    private static void saveToastTime() {
        SharedPrefUtil.putLong(AppContext.getContext(), "cellular_toast_last_time",
                System.currentTimeMillis());
    }


    /**
     * 获取单例
     */
    public static ApnMonitor getInstance() {
        // Double-checked creation: the unlocked test skips the lock once an instance exists, and
        // the second test inside the lock keeps two racing first callers from each building one.
        if (null != instance) {
            return instance;
        }
        synchronized (ApnMonitor.class) {
            if (instance != null) {
                return instance;
            } else {
                instance = new ApnMonitor();
            }
        }
        return instance;
    }


    public void tryShowToast() {
        try {
            // The work runs on TaskExecutor so the binding caller does not wait on it; the catch
            // only sees a failure to submit, not anything thrown inside run.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (!TransportSwitches.isCellularToastEnabled()) {
                        return;
                    }
                    Context context = AppContext.getContext();
                    if (null == context) {
                        Logger.warn("APNMonitorHelper", "mContext is null");
                        return;
                    }
                    if (!AppStateUtil.isAtFrontDesk(context)) {
                        return;
                    }
                    long lastShowTime = getLastToastTime();
                    long curTime = System.currentTimeMillis();
                    // Example: a stamp written 23 hours ago gives a difference below 24 hours, so
                    // nothing is saved; at 24 hours or more the check passes and the stamp is
                    // rewritten.
                    if ((curTime - lastShowTime) < TimeUnit.HOURS.toMillis(24)) {
                        Logger.debug("APNMonitorHelper", "curTime - lastshow < 24h, lastshow = "+ lastShowTime);
                        return;
                    }
                    saveToastTime();
                }
            });
        } catch (Throwable e) {
            Logger.error("APNMonitorHelper", "tryShowToast ex= "+ e.toString());
        }
    }
}
