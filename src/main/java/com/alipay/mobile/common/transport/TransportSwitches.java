/*
 * Reads transport on/off switches and the cellular host list from SharedPrefUtil through
 * AppContext. Each call reads the stored value again, so a change written to the settings shows on
 * the next call.
 */
package com.alipay.mobile.common.transport;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.utils.AppContext;
import com.alipay.mobile.common.transport.utils.SharedPrefUtil;

/**
 * Switches held in the app's stored settings (SharedPrefUtil), all off by default.
 */
public class TransportSwitches {
    public static final String KEY_BIND_CELLULAR = "bind_cellular_enabled";
    /** Comma-separated hosts that may be bound to cellular. */
    public static final String KEY_BIND_CELLULAR_HOSTS = "bind_cellular_hosts";
    public static final String KEY_COMPLEX_CONNECT = "complex_connect_enabled";
    public static final String KEY_CELLULAR_TOAST = "cellular_toast_enabled";

    /**
     * With no context set, every switch reads false.
     */
    private static boolean isOn(String key) {
        return SharedPrefUtil.getBoolean(AppContext.getContext(), key, false);
    }

    public static boolean isBindCellularEnabled() {
        return isOn(KEY_BIND_CELLULAR);
    }

    public static boolean isComplexConnectEnabled() {
        return isOn(KEY_COMPLEX_CONNECT);
    }

    public static boolean isCellularToastEnabled() {
        return isOn(KEY_CELLULAR_TOAST);
    }

    public static boolean isHostAllowBindCellular(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Example: the stored list "a.com, B.com" and the host "b.com" give true, because each
        // entry is trimmed and compared ignoring case. An unset list gives one empty entry, which
        // no nonempty host equals.
        for (String allowed : SharedPrefUtil.getString(AppContext.getContext(), KEY_BIND_CELLULAR_HOSTS).split(",")) {
            if (host.equalsIgnoreCase(allowed.trim())) {
                return true;
            }
        }
        return false;
    }
}
