/*
 * Reads one stored switch, off unless it was set, that tells callers to skip Wi-Fi connection
 * info. It reads through AppContext, so it reports false before setContext.
 */
package com.alipay.mobile.common.netsdkextdependapi.appinfo;

import com.alipay.mobile.common.transport.utils.AppContext;
import com.alipay.mobile.common.transport.utils.SharedPrefUtil;

public class AppInfoUtil {
    /** Stored setting that stops reading Wi-Fi connection info. */
    public static final String KEY_WIFI_INFO_DISABLED = "wifi_info_disabled";

    public static boolean isWifiInfoDisabled() {
        return SharedPrefUtil.getBoolean(AppContext.getContext(), KEY_WIFI_INFO_DISABLED, false);
    }
}
