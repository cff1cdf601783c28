/*
 * Sorts the device's current connection into the numeric types listed below. getNetworkType asks
 * ConnectivityManager for the active network, and getNetworkTypeOf maps Wi-Fi to 3 and mobile
 * networks by their telephony subtype. Failures while reaching a system service are logged and
 * read as no network. The SSID and BSSID helpers ask WifiManager directly, whatever network is
 * active.
 */
package com.alipay.mobile.common.transport.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Network types: 0 none, 1 2G, 2 3G, 3 Wi-Fi, 4 4G, 5 5G.
 */
public class NetworkUtil {
    public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_2G = 1;
    public static final int NETWORK_TYPE_3G = 2;
    public static final int NETWORK_TYPE_WIFI = 3;
    public static final int NETWORK_TYPE_4G = 4;
    public static final int NETWORK_TYPE_5G = 5;

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            // A null context throws inside the try; the throw is logged and null is returned,
            // which callers read as no network.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable ex) {
            Logger.error("NetworkUtil", "getActiveNetworkInfo ex= " + ex.toString());
        }
        return null;
    }

    public static int getNetworkTypeOf(NetworkInfo info) {
        // Absent or disconnected info is type 0, so isWifi needs both a Wi-Fi type and a live
        // connection.
        if (info == null || !info.isConnected()) {
            return NETWORK_TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_TYPE_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return mapTelephonyNetworkType(info.getSubtype());
        }
        // Other transports, such as Ethernet, VPN or Bluetooth, also give 0 while connected. So
        // getNetworkType can report 0 while isNetworkAvailable is true.
        return NETWORK_TYPE_NONE;
    }

    /**
     * A cellular network of unknown generation counts as 2G.
     */
    public static int mapTelephonyNetworkType(int telephonyType) {
        // Example: LTE maps to 4 and NR to 5, while GPRS, EDGE, CDMA or a subtype this switch
        // doesn't name falls to the default and gives 1.
        switch (telephonyType) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NETWORK_TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NETWORK_TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NETWORK_TYPE_5G;
            default:
                return NETWORK_TYPE_2G;
        }
    }

    public static int getNetworkType(Context context) {
        return getNetworkTypeOf(getActiveNetworkInfo(context));
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == NETWORK_TYPE_WIFI;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // This checks connectivity only, with no type check.
        return info != null && info.isConnected();
    }

    /**
     * SSID of the access point the Wi-Fi radio reports, or null.
     */
    public static String getApSsid() {
        WifiInfo info = getApInfo();
        // The SSID is returned exactly as WifiInfo gives it; no quotes are stripped.
        return info == null ? null : info.getSSID();
    }

    public static String getApBssid() {
        WifiInfo info = getApInfo();
        return info == null ? null : info.getBSSID();
    }

    /**
     * Reads WifiManager through AppContext rather than a passed context, so both AP helpers return
     * null until AppContext.setContext has run.
     */
    private static WifiInfo getApInfo() {
        try {
            Context context = AppContext.getContext();
            WifiManager wm = context == null ? null : (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return wm == null ? null : wm.getConnectionInfo();
        } catch (Throwable ex) {
            Logger.error("NetworkUtil", "getApInfo ex= " + ex.toString());
        }
        return null;
    }
}
