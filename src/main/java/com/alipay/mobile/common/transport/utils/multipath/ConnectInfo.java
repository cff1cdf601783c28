/*
 * Plain mutable holder for the outcome of one connection to a host, stored per host in
 * ComplexConnectManager, whose isConnected reads only connected.
 */
package com.alipay.mobile.common.transport.utils.multipath;

/**
 *
 * socket连接建立信息
 */

public class ConnectInfo {
    public ConnectInfo(String host, boolean connected, String ipAddress, String connectType) {
        this.host = host;
        this.connected = connected;
        this.ipAddress = ipAddress;
        this.connectType = connectType;
    }

    //被拨测的host
    public String host;
    //是否连接建立成功
    public boolean connected;
    public String ipAddress;
    public String connectType;
}
