/*
 * Declares a final class whose body is empty: no fields, no methods.
 */
package com.alipay.mobile.common.transport.utils.inner;

public final class InnerSlot {
}
