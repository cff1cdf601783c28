/*
 * Classifies the active network into a numeric APN code and maps codes back to APN names, using
 * one static table from lowercase APN name to code string. getApnType reads ConnectivityManager:
 * Wi-Fi gives 0, a mobile network is looked up by its extra info, a type name containing "777" is
 * classified by whether a proxy is present, and any other available type gives -1. The proxy
 * helpers substitute fixed defaults when the system reports none.
 */
package com.alipay.mobile.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ApnUtil {

    public static final String CTWAP = "ctwap";

    public static final String CTNET = "ctnet";

    public static final String UNINET = "uninet";

    public static final String UNIWAP = "uniwap";

    public static final String CMWAP = "cmwap";

    public static final String CMNET = "cmnet";

    public static final String WIFI = "wifi";

    public static final String THREEG_NET = "3gnet";

    public static final String THREEG_WAP = "3gwap";

    /**
     * Codes are unique, which lets lookupApnValue invert the table by scanning for a matching
     * value.
     */
    private static final HashMap<String, String> apnCodeMap = new HashMap<String, String>();
    static {
        apnCodeMap.clear();
        apnCodeMap.put(WIFI, "0");
        apnCodeMap.put(CMWAP, "1");
        apnCodeMap.put(CMNET, "2");
        apnCodeMap.put(UNIWAP, "3");
        apnCodeMap.put(UNINET, "4");
        apnCodeMap.put(CTNET, "5");
        apnCodeMap.put(CTWAP, "6");
        apnCodeMap.put(THREEG_NET, "7");
        apnCodeMap.put(THREEG_WAP, "8");
    }

    public static int getApnType(Context c) {
        // Starts at 0, the Wi-Fi code, and is returned unchanged when there is no manager, no
        // active or available network, or an exception.
        int apnCode = 0;
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) c
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectMgr != null) {
                NetworkInfo info = connectMgr.getActiveNetworkInfo();

                if (info != null && info.isAvailable()) {
                    if (info.getTypeName().equalsIgnoreCase("WIFI")) {
                        return apnCode;
                    } else {
                        if (info.getTypeName().equalsIgnoreCase("MOBILE")) {
                            // Lowercasing makes "CMNET" match "cmnet", giving 2. A missing extra
                            // info, or a name not in the table, makes this or Integer.valueOf
                            // throw, and the catch returns 0.
                            String apnStr = info.getExtraInfo().toLowerCase();
                            apnCode = Integer.valueOf(apnCodeMap.get(apnStr));
                            return apnCode;
                        } else {
                            if (info.getTypeName().contains("777")) {// vpn
                                if (hasProxy()) {
                                    apnCode = Integer.valueOf(apnCodeMap.get(CTWAP));
                                    return apnCode;
                                } else {
                                    apnCode = Integer.valueOf(apnCodeMap.get(CTNET));
                                    return apnCode;
                                }
                            } else {
                                return -1;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
        }

        return apnCode;
    }

    public static String lookupApnCode(int code) {
        return lookupApnValue(String.valueOf(code));
    }

    /**
     * A linear scan; lookupApnCode(2) passes "2" and returns "cmnet", while a code with no entry,
     * such as 9, returns the empty string.
     */
    public static String lookupApnValue(String code) {
        String key = "";
        Iterator<Map.Entry<String, String>> iter = apnCodeMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String val = entry.getValue();

            if (TextUtils.equals(code, val)) {
                key = entry.getKey();
                return key;
            }
        }
        return key;
    }

    public static int getTelephonyNetworkType(Context c) {
        TelephonyManager tmgr = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        return tmgr.getNetworkType();
    }

    public static String getProxyHost() {
        String host = Proxy.getDefaultHost();
        if (host == null) {
            // Substituting a fixed host when the system reports none means this never returns
            // null.
            host = "10.0.0.172";
        }
        return host;
    }

    public static int getProxyPort() {
        int p = Proxy.getDefaultPort();
        // -1 means no default port; 80 is substituted, so this never returns -1.
        if (p == -1) {
            p = 80;
        }
        return p;
    }

    public static boolean hasProxy() {
        String proxyHost = getProxyHost();
        int proxyPort = getProxyPort();
        // With both fallbacks in place the null and -1 tests always pass, so the outcome depends
        // only on whether the host is empty.
        if ((proxyHost != null) && (!proxyHost.equals("")) && (proxyPort != -1)) {
            return true;
        } else {
            return false;
        }
    }

}
