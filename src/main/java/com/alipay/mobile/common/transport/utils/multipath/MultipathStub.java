package com.alipay.mobile.common.transport.utils.multipath;

/**
 * 占位类
 */
public final class MultipathStub {
}
