/*
 * Static helpers that read device state: network type through NetworkCapabilities, airplane mode,
 * battery charging, mobile data, multi-SIM support and roaming. Two throttled readers each keep
 * their own cached value and timestamp and query again only once more than 2000 ms have passed.
 * getNetworkTypeSoft uses the getNetworkType inherited from NetworkUtil, while getNetworkTypeSoft2
 * uses queryNetworkType. Each public helper catches any Throwable and falls back to a fixed
 * default instead of throwing. Calls to APIs newer than the running OS are skipped by SDK_INT
 * checks.
 */
package com.alipay.mobile.common.transport.utils.inner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alipay.mobile.common.transport.utils.AppContext;
import com.alipay.mobile.common.transport.utils.Logger;
import com.alipay.mobile.common.transport.utils.NetworkUtil;

public class NetworkUtilsInner extends NetworkUtil {

    /**
     * Cache for getNetworkTypeSoft; -1 until the first query, and the zero timestamp makes that
     * first call query.
     */
    private static int cachedNetworkType = -1;
    private static long lastNetworkTypeTime;

    /**
     * Separate cache for getNetworkTypeSoft2, so the two readers never share values or timestamps.
     */
    private static int cachedNetworkTypeSoft2 = -1;
    private static long lastNetworkTypeSoft2Time;

    // 获取网络类型: 0 无网络, 3 WiFi, 蜂窝网络按 telephony 类型转换
    private static int queryNetworkType(Context context) {
        // getActiveNetwork needs API 23; -1 marks an unsupported OS, distinct from the none type
        // returned when no network can be found.
        if (Build.VERSION.SDK_INT < NetworkConstants.Codes.API_LEVEL_23) {
            Logger.info("NetworkUtilsInner", "getNetworkTypeEnhanced2 android os version:" + Build.VERSION.SDK_INT
                    + ", below 23");
            return -1;
        }

        // Any failure from the system services is logged and yields the none type at the end.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                Logger.info("NetworkUtilsInner", "getNetworkTypeEnhanced2 ConnectivityManager is null");
                return NETWORK_TYPE_NONE;
            }

            Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                Logger.info("NetworkUtilsInner", "getNetworkTypeEnhanced2 activeNetwork is null");
                return NETWORK_TYPE_NONE;
            }

            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                Logger.info("NetworkUtilsInner", "getNetworkTypeEnhanced2 NetworkCapabilities is null");
                return NETWORK_TYPE_NONE;
            }

            // WiFi is tested before cellular, so a network carrying both transports reports WiFi.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return NETWORK_TYPE_WIFI;
            }

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    Logger.info("NetworkUtilsInner", "getNetworkTypeEnhanced2 telephonyManager is null");
                    return NETWORK_TYPE_NONE;
                }

                // For cellular, the telephony radio type, not the transport, decides the returned
                // value.
                int networkType = telephonyManager.getNetworkType();
                return NetworkUtil.mapTelephonyNetworkType(networkType);
            }

            // Transports other than WiFi and cellular fall through to the none type.
            Logger.warn("NetworkUtilsInner", "getNetworkTypeEnhanced2 not has a WiFi or Cellular transport");
        } catch (Throwable e) {
            Logger.warnWithThrowable("NetworkUtilsInner", "getNetworkTypeEnhanced2 exception", e);
        }

        return NETWORK_TYPE_NONE;
    }

    /**
     * 获取网络类型 差不多2秒调用一次
     */
    @Deprecated
    public static int getNetworkTypeSoft(Context context) {
        // An exception inside the inherited query leaves the old cache and timestamp untouched and
        // returns -1.
        try {
            long now = System.currentTimeMillis();
            // Strictly greater than 2000: with a cache written at t=10000, calls at 11500 and
            // 12000 return it, and a call at 12001 queries again.
            if (now - lastNetworkTypeTime > 2000) {
                cachedNetworkType = getNetworkType(context);
                lastNetworkTypeTime = now;
            }
            return cachedNetworkType;
        } catch (Throwable ex) {
            Logger.error("NetworkUtilsInner", "getNetworkTypeSoft ex=" + ex.toString());
        }
        return -1;
    }

    /**
     * 获取网络类型 差不多2秒调用一次
     */
    public static int getNetworkTypeSoft2(Context context) {
        try {
            // Checked before the cache, so old OS versions always get -1 and the cache is never
            // written there.
            if (Build.VERSION.SDK_INT < NetworkConstants.Codes.API_LEVEL_23) {
                Logger.info("NetworkUtilsInner", "getNetworkTypeSoft2 android os version:" + Build.VERSION.SDK_INT
                        + ", below 23");
                return -1;
            }

            long now = System.currentTimeMillis();
            if (now - lastNetworkTypeSoft2Time > 2000) {
                cachedNetworkTypeSoft2 = queryNetworkType(context);
                lastNetworkTypeSoft2Time = now;
            }
            return cachedNetworkTypeSoft2;
        } catch (Throwable e) {
            Logger.warnWithThrowable("NetworkUtilsInner", "getNetworkTypeSoft2 exception", e);
        }

        return -1;
    }

    /**
     * 飞行模式。
     * 
     * @return true 开启飞行模式, false 未开启飞行模式。
     */
    public static boolean isAirplaneModeOn() {
        try {
            // A missing setting reads as the default 0, giving false.
            int isAirplaneMode = Settings.System.getInt(AppContext.getContext().getContentResolver(),
                    Settings.System.AIRPLANE_MODE_ON, 0);
            // 非零则为飞行模式
            return isAirplaneMode != 0;
        } catch (Throwable ex) {
            Logger.error("NetworkUtilsInner", "isAirplaneModeOn ex=" + ex.toString());
        }
        return false;
    }

    /**
     * 电池是否处于充电状态
     * 
     * @return false 不充电 true 充电
     */
    public static boolean isBatteryCharging() {
        try {
            Context context = AppContext.getContext();
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns
            // its last Intent without registering anything; a null Intent throws on the next line
            // and is caught, giving false.
            Intent batteryStatus = context.registerReceiver(null, ifilter);
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // A full battery counts as charging as well.
            return status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;
        } catch (Throwable ex) {
            Logger.error("NetworkUtilsInner", "isBatteryCharging ex= " + ex.toString());
        }
        return false;
    }

    /**
     * 蜂窝网络是否可用
     */
    public static boolean isDataEnabled() {
        try {
            // TelephonyManager.isDataEnabled needs API 26; older systems, a missing service and
            // failures all answer true.
            if (Build.VERSION.SDK_INT < NetworkConstants.Codes.API_LEVEL_26) {
                return true;
            }
            final Context context = AppContext.getContext();
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel == null) {
                Logger.debug("NetworkUtilsInner", "isDataEnabled, tel == null");
                return true;
            }
            return tel.isDataEnabled();
        } catch (Throwable ex) {
            Logger.error("NetworkUtilsInner", "isDataEnabled ex=" + ex.toString());
        }
        return true;
    }

    /**
     * 是否支持多Sim
     */
    public static int isMultiSimSupported() {
        try {
            // isMultiSimSupported needs API 29; every fallback answers
            // MULTISIM_NOT_SUPPORTED_BY_HARDWARE, otherwise the TelephonyManager value is passed
            // through unchanged.
            if (Build.VERSION.SDK_INT < NetworkConstants.Codes.API_LEVEL_29) {
                return TelephonyManager.MULTISIM_NOT_SUPPORTED_BY_HARDWARE;
            }
            final Context context = AppContext.getContext();
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tel == null) {
                Logger.debug("NetworkUtilsInner", "isMultiSimSupported, tel == null");
                return TelephonyManager.MULTISIM_NOT_SUPPORTED_BY_HARDWARE;
            }
            int supported = tel.isMultiSimSupported();
            Logger.debug("NetworkUtilsInner", "isMultiSimSupported=" + supported);
            return supported;
        } catch (Throwable ex) {
            Logger.error("NetworkUtilsInner", "isMultiSimSupported ex=" + ex.toString());
        }
        return TelephonyManager.MULTISIM_NOT_SUPPORTED_BY_HARDWARE;
    }

    /**
     * 是否异网
     */
    public static boolean isNetworkRoaming() {
        try {
            Context context = AppContext.getContext();
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager answers true, while an exception answers false.
            if (tel == null) {
                Logger.debug("NetworkUtilsInner", "isNetworkRoaming, tel == null");
                return true;
            }
            return tel.isNetworkRoaming();
        } catch (Throwable ex) {
            Logger.error("NetworkUtilsInner", "isNetworkRoaming ex=" + ex.toString());
        }
        return false;
    }
}
