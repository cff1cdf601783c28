/*
 * Moves single sockets onto the cellular network while the device is on Wi-Fi, by binding an
 * existing file descriptor to a cellular Network obtained from ConnectivityManager.
 * makeSocketUnderCellular runs bindSocketToCellular on TaskExecutor. After a chain of guards, that
 * method either arranges for the network request to be registered and returns -1, or binds to the
 * Network the callback last reported. The callback sets the shared network field and clears it on
 * loss. unregisterNetworkCallback releases the request once the count of bound sockets drops to
 * zero, so binding works only after an earlier call registered the request and a network arrived.
 */
package com.alipay.mobile.common.transport.utils.multipath;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.alipay.mobile.common.netsdkextdependapi.processinfo.ProcessInfoUtil;
import com.alipay.mobile.common.transport.TransportSwitches;
import com.alipay.mobile.common.transport.utils.AppStateUtil;
import com.alipay.mobile.common.transport.utils.AppContext;
import com.alipay.mobile.common.transport.utils.Logger;
import com.alipay.mobile.common.transport.utils.NetworkUtil;
import com.alipay.mobile.common.transport.utils.TaskExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * 在android 21+,系统提供了网络切换的API--ConnectivityManager,可以配置,让网络走wifi or cellular
 * 这样,可以实现在连接到wifi后,让某个socket的网络走到cellular
 *
 */
public class CellularSocketBinder {
    private static final String logTag = "b";

    /**
     * Only onAvailable, onLost and onUnavailable change the shared network field; the other
     * overrides only log.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    class CellularNetworkCallback extends ConnectivityManager.NetworkCallback {
        /**
         * 当前网络可用时调用
         */
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // This is where the field becomes non-null; bindSocketToCellular reads it through
            // getCellularNetwork, so a bind can succeed only after this has run for the current
            // request.
            CellularSocketBinder.this.network = network;
            Logger.info(logTag, "onAvailable,network = " + network.toString());
        }

        /**
         * 当网络正在断开连接的时候会调用这个方法，这种情况出现在当前网络已经设置替代另一个，但对应另一个真正断开之前。这个方法让你有时间去寻找新的网络并作出切换。
         */
        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
            Logger.info(logTag, "onLosing,network = " + network.toString() + ",maxMsToLive= " + maxMsToLive);
        }

        /**
         * 当所有匹配的网络都丢失时会调用
         */
        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // After a loss, bind attempts return -1 with "cellularNetwork is null" until a new
            // onAvailable delivers another network.
            CellularSocketBinder.this.network = null;
            Logger.info(logTag, "onLost,network = " + network.toString());
        }

        /**
         * 当对应的请求在规定时间内没有找到，那么会调用这个方法
         */
        @Override
        public void onUnavailable() {
            super.onUnavailable();
            CellularSocketBinder.this.network = null;
            Logger.info(logTag, "onUnavailable");
        }

        /**
         * 会在一个网络的能力超出预期的时候发生回调，
         * <p>这个回调会在NetworkCapabilities发生变化时也发生调用
         */
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
        }

        /**
         * 当网络的链接属性已经更改
         */
        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
            long now = System.currentTimeMillis();
            // 30秒打印一次
            if (now - lastLinkLogTime > TimeUnit.SECONDS.toMillis(30)) {
                lastLinkLogTime = now;
                Logger.info(logTag, "onLinkPropertiesChanged network = " + network.toString() + ",linkProperties= " + linkProperties.toString());
            }
        }
    }

    private static volatile CellularSocketBinder instance = null;

    private Network network = null;
    private CellularNetworkCallback networkCallback = null;
    private boolean callbackRegistered = false;
    /**
     * Fetched when the singleton is built, so AppContext.getContext() must be non-null by the
     * first getInstance call, or construction throws.
     */
    private ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    //用于更新Link Log时间
    private long lastLinkLogTime = 0;
    /**
     * Raised by each successful bind and lowered by each unregisterNetworkCallback call while a
     * request is registered; the request is released when it reaches zero or below.
     */
    private int cellularConnCount = 0;

    private CellularSocketBinder() {
        networkCallback = new CellularNetworkCallback();
    }


    /**
     * Each guard returns -1 with no side effects: the bind switch, running in the push process,
     * being on Wi-Fi, being in the foreground, a non-negative fd and a host allowed by the
     * switches. Only then does index decide whether this call registers the request or binds.
     */
    private int bindSocketToCellular(final String host, int fd, final int index) {
        if (!TransportSwitches.isBindCellularEnabled()) {
            Logger.info(logTag, "bind cellular switch off");
            return -1;
        }
        if (!AppStateUtil.isPushProcess(AppContext.getContext())) {
            Logger.info(logTag, "not push process, makeSocketUnderCellular return -1,process= " + ProcessInfoUtil.getProcessName());
            return -1;
        }
        if (!NetworkUtil.isWifi(AppContext.getContext())) {
            Logger.info(logTag, "current not WIFI, ignore bind cellular");
            return -1;
        }
        // 需要判断是否在前台
        if (!AppStateUtil.isAtFrontDesk(AppContext.getContext())) {
            Logger.info(logTag, "current not at front desk, ignore bind cellular");
            return -1;
        }
        if (fd < 0) {
            Logger.info(logTag, "invaild fd = " + fd);
            return -1;
        }
        if (!TransportSwitches.isHostAllowBindCellular(host)) {
            Logger.info(logTag, "host= " + host + ",not allow bind cellular");
            return -1;
        }
        Logger.info(logTag, "makeSocketUnderCellular,host= " + host + ",fd= " + fd + ",index= " + index);
        // In complex-connect mode the first attempt (index 0 or below) clears the host's recorded
        // connect state and defers registration; any higher index goes straight to binding.
        if (TransportSwitches.isComplexConnectEnabled()) {
            if (index <= 0) {
                ComplexConnectManager.getInstance().removeConnectInfo(host);
                TaskExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        //延时3.2秒检查,看是否已经连接成功了
                        if (ComplexConnectManager.getInstance().isConnected(host)) {
                            Logger.info(logTag, "host= " + host + " already connected, need not register");
                            return;
                        }
                        //尚未连接成功,注册回调
                        registerNetworkCallback();
                    }
                }, 3200L, TimeUnit.MILLISECONDS);
                return -1;
            }
        } else {
            // Without complex-connect mode, index 0 or below returns -1, index 1 registers the
            // request and returns -1, and index 2 or more binds; indices 0, 1, 2 give -1, -1, then
            // a bind if a network has arrived.
            if (index <= 0) {
                return -1;
            }
            if (index == 1) {
                //第二个连接时注册蜂窝网络回调
                registerNetworkCallback();
                return -1;
            }
        }
        // getCellularNetwork returns null whenever the device is not on Wi-Fi, so the Wi-Fi state
        // is checked again at bind time.
        Network cellularNetwork = CellularSocketBinder.getInstance().getCellularNetwork();
        if (cellularNetwork == null) {
            Logger.info(logTag, "cellularNetwork is null");
            return -1;
        } else {
            // The duplicated descriptor is closed after binding; the socket stays bound.
            try (ParcelFileDescriptor pfd = ParcelFileDescriptor.fromFd(fd)) {
                cellularNetwork.bindSocket(pfd.getFileDescriptor());
                // The count rises only after bindSocket succeeds, which lets
                // unregisterNetworkCallback keep the request alive while bound sockets remain.
                cellularConnCount++;
                ApnMonitor.getInstance().tryShowToast();
                Logger.info(logTag, "cellularNetwork bindSocket success,connCountOnCellular= " + cellularConnCount);
                return 0;
            } catch (Throwable e) {
                Logger.error(logTag, "makeSocketUnderCellular ex=" + e.toString());
            }
        }
        return -1;
    }

    /**
     * 获取单例
     */
    public static CellularSocketBinder getInstance() {
        // Double-checked creation on a volatile field: the unlocked read is the fast path, and the
        // second check under the lock keeps racing first callers from building two instances.
        if (instance != null) {
            return instance;
        }
        synchronized (CellularSocketBinder.class) {
            if (instance != null) {
                return instance;
            } else {
                instance = new CellularSocketBinder();
            }
        }
        return instance;
    }

    /**
     * 获取ap网络
     */
    public Network getCellularNetwork() {
        // The stored network is offered only while on Wi-Fi; on cellular or with no connection
        // this returns null even if a network is stored.
        if (NetworkUtil.isWifi(AppContext.getContext())) {
            return network;
        }
        return null;
    }

    /**
     * 用于将socket绑定到蜂窝网络
     *
     * @param fd socket文件描述符
     * @return 返回是否成功, 0:表示成功；-1:表示失败
     */
    public int makeSocketUnderCellular(final String host, final int fd, final int index) {
        try {
            // This thread waits at most 4 s; a timeout or task failure is logged and gives -1.
            // Future.get with a timeout does not cancel the task, so a bind can still happen after
            // -1 is returned.
            return TaskExecutor.submit(new Callable<Integer>() {

                @Override
                public Integer call() {
                    return bindSocketToCellular(host, fd, index);
                }
            }).get(4, TimeUnit.SECONDS);
        } catch (Throwable e) {
            Logger.exception(logTag, "makeSocketUnderCellular ex", e);
        }
        return -1;
    }

    /**
     * 注册一个网络回调
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void registerNetworkCallback() {
        try {
            // The same guards as the bind path, led by isCellularBindAvailable; a failing guard
            // leaves the registration state unchanged.
            if (!AppStateUtil.isCellularBindAvailable(AppContext.getContext())) {
                return;
            }
            if (!TransportSwitches.isBindCellularEnabled()) {
                Logger.info(logTag, "bind cellular off, ignore registerNetworkCallback");
                return;
            }
            if (!AppStateUtil.isPushProcess(AppContext.getContext())) {
                Logger.info(logTag, "not push process, ignore registerNetworkCallback,process= " + ProcessInfoUtil.getProcessName());
                return;
            }
            // The request is made only on Android O (API 26) and later; on earlier versions the
            // method ends after the guards without registering.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (callbackRegistered) {
                    Logger.info(logTag, "already registerNetworkCallback,ignore");
                } else {
                    NetworkRequest request = new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .build();
                    if (networkCallback != null) {
                        Logger.info(logTag, "registerNetworkCallback,apNetworkCallback= " + networkCallback.hashCode());
                        // The flag is set once the request is made, so repeated calls register the
                        // same callback only once, and a failed request can be tried again.
                        connectivityManager.requestNetwork(request, networkCallback);
                        callbackRegistered = true;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error(logTag, "registerNetworkCallback ex= " + e.toString());
        }
    }

    /**
     * 取消注册一个网络回调
     */
    public void unregisterNetworkCallback() {
        try {
            if (!AppStateUtil.isCellularBindAvailable(AppContext.getContext())) {
                return;
            }
            if (!TransportSwitches.isBindCellularEnabled()) {
                Logger.info(logTag, "bind cellular off, ignore unregisterNetworkCallback");
                return;
            }
            if (!AppStateUtil.isPushProcess(AppContext.getContext())) {
                Logger.info(logTag, "not push process, ignore unregisterNetworkCallback,process= " + ProcessInfoUtil.getProcessName());
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!callbackRegistered) {
                    Logger.info(logTag, "has not registerNetworkCallback,ignore unregister");
                    return;
                }
                if (networkCallback != null) {
                    // Each call while registered lowers the count: with two sockets bound, the
                    // first call leaves 1 and keeps the request, and the second reaches 0 and
                    // unregisters; with none bound, the first call reaches -1 and unregisters at
                    // once.
                    cellularConnCount--;
                    Logger.info(logTag, "try unregister,connCountOnCellular= " + cellularConnCount);
                    if (cellularConnCount <= 0) {
                        connectivityManager.unregisterNetworkCallback(networkCallback);
                        callbackRegistered = false;
                        // Clearing the flag and the stored network lets the next
                        // registerNetworkCallback make a fresh request and makes
                        // getCellularNetwork return null until a network arrives.
                        network = null;
                        Logger.info(logTag, "unregisterNetworkCallback,apNetworkCallback= " + networkCallback.hashCode());
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error(logTag, "unregisterNetworkCallback ex= " + e.toString());
        }
    }
}
