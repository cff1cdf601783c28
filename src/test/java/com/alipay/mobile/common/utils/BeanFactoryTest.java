/*
 * Checks that BeanFactory returns one shared instance per class until clearBeans() drops it, after
 * which a new instance is built. Asking for Integer is expected to throw a RuntimeException.
 */
package com.alipay.mobile.common.utils;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.alipay.mobile.common.transport.utils.multipath.ComplexConnectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeanFactoryTest {

    @Test
    public void oneBeanPerClassUntilCleared() {
        ComplexConnectManager first = BeanFactory.getBean(ComplexConnectManager.class);
        assertSame(first, BeanFactory.getBean(ComplexConnectManager.class));
        BeanFactory.clearBeans();
        assertNotSame(first, BeanFactory.getBean(ComplexConnectManager.class));
        try {
            BeanFactory.getBean(Integer.class);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
