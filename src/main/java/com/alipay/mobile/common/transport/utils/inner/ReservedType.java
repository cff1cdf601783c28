package com.alipay.mobile.common.transport.utils.inner;

public final class ReservedType {
}
