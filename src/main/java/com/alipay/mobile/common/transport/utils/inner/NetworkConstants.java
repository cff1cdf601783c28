/*
 * Groups Android API level numbers as int constants in the nested Codes interface, so code such as
 * NetworkUtilsInner compares Build.VERSION.SDK_INT against named values like Codes.API_LEVEL_23.
 */
package com.alipay.mobile.common.transport.utils.inner;

/**
 * 内部的一些常量
 *
 */
public class NetworkConstants {
    /**
     * Android版本码 常量
     */
    public interface Codes {
        public static final int API_LEVEL_20 = 20;
        public static final int API_LEVEL_23 = 23;
        public static final int API_LEVEL_24 = 24;
        public static final int API_LEVEL_25 = 25;
        public static final int API_LEVEL_26 = 26;
        public static final int API_LEVEL_28 = 28;
        public static final int API_LEVEL_29 = 29;
        public static final int API_LEVEL_30 = 30;
    }
}
