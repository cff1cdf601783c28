/*
 * Keeps one process-wide snapshot of the active network and derives its SSID on demand.
 * refreshNetworkInfo resets the shared NetworkStatus and stores the active NetworkInfo. It then
 * adds a WifiInfo from WifiHelper for WiFi, or an AP ssid/bssid pair from NetworkUtil for other
 * types. NetworkStatus getters read only that snapshot, so until refreshNetworkInfo runs,
 * getNetworkType reports none and getSsid returns an empty string. getInstance and getNetworkState
 * both create their object lazily under the class lock.
 */
package com.alipay.mobile.common.transport.utils.inner;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.alipay.mobile.common.transport.utils.Logger;
import com.alipay.mobile.common.transport.utils.NetworkUtil;

public class NetworkInfoManager {
    private static NetworkInfoManager instance = null;

    /**
     * Plain holder for an AP name pair; empty strings mean unknown, which querySsidBssid treats as
     * absent.
     */
    private class SsidBssid {
        String ssid = "";
        String bssid = "";

        public void clear() {
            ssid = "";
            bssid = "";
        }
    }

    /**
     * 网络数据结构
     */
    public class NetworkStatus {
        NetworkInfo networkInfo = null;
        // hint:只有Wifi才有
        WifiInfo wifiInfo = null;
        // hint:只有非Wifi网络才有
        SsidBssid apInfo = null;

        // hint: 网络Ssid的缓存
        String ssid = "";

        /**
         * Chooses the source by type. WiFi returns the WifiInfo pair as given, even if its fields
         * are empty, while other types need both apInfo fields non-empty. Returns null when the
         * type is none or the chosen source is missing.
         */
        private Pair<String, String> querySsidBssid() {
            int networkType = this.getNetworkType();
            // 0 表示无网络
            if (networkType == NetworkUtil.NETWORK_TYPE_NONE) {
                return null;
            }
            try {
                switch (networkType) {
                    // 3 表示WiFi
                    case NetworkUtil.NETWORK_TYPE_WIFI:
                        if (wifiInfo != null) {
                            return new Pair<String, String>(wifiInfo.getSSID(), wifiInfo.getBSSID());
                        }
                        break;
                    default:
                        if (apInfo != null && !TextUtils.isEmpty(apInfo.ssid) && !TextUtils.isEmpty(apInfo.bssid)) {
                            return new Pair<String, String>(apInfo.ssid, apInfo.bssid);
                        }
                        break;
                }
            } catch (Throwable t) {
                Logger.errorWithThrowable("APNetworkInfoManager", "getNetworkXSSID Exception = " + t.toString(), t);
            }
            return null;
        }

        /**
         * An empty ssid doubles as "not cached", so a network without a known SSID is queried
         * again on every call; a found SSID stays cached until reset.
         */
        public String getSsid() {
            try {
                if (!TextUtils.isEmpty(ssid)) {
                    return ssid;
                }
                Pair<String, String> pair = querySsidBssid();
                if (pair == null) {
                    return "";
                }
                ssid = pair.first;
                return ssid;
            } catch (Throwable ex) {
                Logger.error("APNetworkInfoManager", "getNetworkSSID ex= " + ex.toString());
            }
            return "";
        }

        public int getNetworkType() {
            if (networkInfo != null) {
                return NetworkUtil.getNetworkTypeOf(networkInfo);
            }
            return NetworkUtil.NETWORK_TYPE_NONE;
        }

        /**
         * apInfo is blanked in place rather than dropped; refreshNetworkInfo puts a new object
         * there for non-WiFi types.
         */
        public void reset() {
            networkInfo = null;
            wifiInfo = null;
            if (apInfo != null) {
                apInfo.clear();
            }
            ssid = "";
        }
    }

    private NetworkStatus networkState = null;

    private NetworkInfoManager() {
    }

    public static NetworkInfoManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (NetworkInfoManager.class) {
            if (instance != null) {
                return instance;
            }
            instance = new NetworkInfoManager();
        }
        return instance;
    }

    public void refreshNetworkInfo(Context context) {
        if (context == null) {
            return;
        }
        try {
            // Resetting first means every early return below leaves a cleared snapshot instead of
            // the previous network's values.
            getNetworkState().reset();
            NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo(context);
            if (networkInfo == null) {
                return;
            }
            getNetworkState().networkInfo = networkInfo;
            int networkType = NetworkUtil.getNetworkTypeOf(networkInfo);
            // 0 表示无网络, 3 表示WiFi
            if (networkType == NetworkUtil.NETWORK_TYPE_NONE) {
                return;
            }
            if (networkType == NetworkUtil.NETWORK_TYPE_WIFI) {
                // WiFi returns here, so apInfo stays as reset and querySsidBssid reads only
                // wifiInfo for this snapshot.
                getNetworkState().wifiInfo = WifiHelper.getInstance().getWifiInfo();
                return;
            }
            // start ap info
            SsidBssid apInfo = new SsidBssid();
            apInfo.ssid = String.valueOf(NetworkUtil.getApSsid());
            apInfo.bssid = NetworkUtil.getApBssid();
            getNetworkState().apInfo = apInfo;
        } catch (Throwable ex) {
            Logger.errorWithThrowable("APNetworkInfoManager", "fullAPNetworkInfos. Exception = " + ex.toString(), ex);
        }
    }

    /**
     * Reads the field once into a local, then repeats the null check under the class lock before
     * creating the shared NetworkStatus.
     */
    public NetworkStatus getNetworkState() {
        NetworkStatus ret = networkState;
        if (ret != null) {
            return ret;
        }
        synchronized (NetworkInfoManager.class) {
            ret = networkState;
            if (ret != null) {
                return ret;
            }
            networkState = new NetworkStatus();
            return networkState;
        }
    }

    public int getNetworkType() {
        return getNetworkState().getNetworkType();
    }
}
