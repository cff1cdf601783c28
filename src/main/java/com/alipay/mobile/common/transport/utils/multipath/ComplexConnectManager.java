/*
 * Keeps a per-host record of whether a connection was established, in a process-wide singleton map
 * filled by putConnectInfo and cleared by removeConnectInfo. CellularSocketBinder clears a host's
 * entry on a first attempt and reads isConnected 3.2 s later to decide whether to request the
 * cellular network.
 */
package com.alipay.mobile.common.transport.utils.multipath;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.utils.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * socket域名建联管理类
 *
 */
public class ComplexConnectManager {
    private ComplexConnectManager() {
    }

    private static volatile ComplexConnectManager instance = null;

    /**
     * A concurrent map, so threads need no extra locking; it rejects null keys and values.
     */
    private Map<String, ConnectInfo> connectInfos = new ConcurrentHashMap<>(4);

    public static ComplexConnectManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (ComplexConnectManager.class) {
            if (instance == null) {
                instance = new ComplexConnectManager();
            }
        }
        return instance;
    }

    public boolean isConnected(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        ConnectInfo connectInfo = connectInfos.get(host);
        if (connectInfo == null) {
            return false;
        } else {
            // A host with no entry, or an empty or null host, counts as not connected.
            return connectInfo.connected;
        }
    }

    public void putConnectInfo(String host, ConnectInfo connectInfo) {
        try {
            // A null host or value makes the map throw; the error is logged and the map is left
            // unchanged.
            connectInfos.put(host, connectInfo);
        } catch (Throwable e) {
            Logger.error("ComplexConnectManager", "putConnectInfo ex= " + e.toString());
        }
    }

    public void removeConnectInfo(String host) {
        try {
            connectInfos.remove(host);
        } catch (Throwable e) {
            Logger.error("ComplexConnectManager", "removeConnectInfo ex= " + e.toString());
        }
    }
}
