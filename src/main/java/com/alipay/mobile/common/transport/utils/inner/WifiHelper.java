/*
 * Singleton WiFi helper with two independent operations. getWifiInfo returns the current
 * connection's WifiInfo only when a context exists, the network is available,
 * AppInfoUtil.isWifiInfoDisabled is false and ACCESS_FINE_LOCATION is granted; otherwise it
 * returns null. connectToWifi files a NetworkRequest for a matching WiFi network and, once the
 * system offers it, binds the whole process to it. The only state is the most recent request's
 * callback, which the next request unregisters.
 */
package com.alipay.mobile.common.transport.utils.inner;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.PatternMatcher;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alipay.mobile.common.netsdkextdependapi.appinfo.AppInfoUtil;
import com.alipay.mobile.common.transport.utils.AppContext;
import com.alipay.mobile.common.transport.utils.Logger;
import com.alipay.mobile.common.transport.utils.NetworkUtil;

public class WifiHelper {
    /**
     * volatile, so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile WifiHelper instance = null;
    /**
     * Last registered request callback, kept so the following connectToWifi call can release it
     * before registering a new one.
     */
    private ConnectivityManager.NetworkCallback wifiCallback = null;

    private WifiHelper() {
    }

    public static WifiHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (WifiHelper.class) {
            if (instance != null) {
                return instance;
            }
            instance = new WifiHelper();
        }
        return instance;
    }

    /**
     * Needs API 29, where WifiNetworkSpecifier exists. This requests a WiFi network whose SSID
     * starts with the given ssid, using a WPA2 passphrase. INTERNET is removed from the required
     * capabilities, so a network without internet access still satisfies the request. The
     * callbacks only log, except onAvailable. A new request releases the one made before it.
     */
    @TargetApi(NetworkConstants.Codes.API_LEVEL_29)
    public void connectToWifi(String ssid, String pwd) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // PATTERN_PREFIX matches any SSID beginning with ssid; for example, "Shop" also matches
        // "Shop-5G".
        WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                .setSsidPattern(new PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
                .setWpa2Passphrase(pwd)
                .build();

        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .setNetworkSpecifier(specifier)
                .build();
        // Unregistering the earlier callback also withdraws its network request, so requests from
        // repeated calls do not pile up.
        if (wifiCallback != null) {
            connectivityManager.unregisterNetworkCallback(wifiCallback);
        }
        wifiCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // bindProcessToNetwork routes this process's network traffic through the granted
                // network; the boolean result is only logged.
                boolean result = connectivityManager.bindProcessToNetwork(network);
                Logger.debug("APWifiManager", "onAvailable,network= " + network.toString() + ",result= " + result);
            }

            @Override
            public void onLosing(@NonNull Network network, int maxMsToLive) {
                Logger.debug("APWifiManager", "onLosing,network= " + network.toString());
            }

            @Override
            public void onLost(@NonNull Network network) {
                Logger.debug("APWifiManager", "onLost,network= " + network.toString());
            }

            @Override
            public void onUnavailable() {
                Logger.debug("APWifiManager", "onUnavailable");
            }
        };
        connectivityManager.requestNetwork(request, wifiCallback);
    }

    public WifiInfo getWifiInfo() {
        try {
            Context context = AppContext.getContext();
            if (context == null) {
                return null;
            }
            // Every early null here comes before any WiFi service call; NetworkInfoManager stores
            // that null as is, and its querySsidBssid then finds no WiFi pair.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                return null;
            }
            if (AppInfoUtil.isWifiInfoDisabled()) {
                return null;
            }
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm == null) {
                Logger.debug("APWifiManager", "getWifiInfo wifiManager is null");
                return null;
            }
            // Without ACCESS_FINE_LOCATION the method returns null rather than calling
            // getConnectionInfo.
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return wm.getConnectionInfo();
            } else {
                Logger.warn("APWifiManager", "getWifiInfo no permission");
                return null;
            }
        } catch (Throwable ex) {
            Logger.error("APWifiManager", "getWifiInfo ex= " + ex.toString());
        }
        return null;
    }
}
