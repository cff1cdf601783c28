/*
 * Lazily creates and caches one instance per class through its no-argument constructor, keyed by
 * the class's full name in a static concurrent map.
 */
package com.alipay.mobile.common.utils;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeanFactory {

    /** hold all initialized beans. */
    private static final Map<String, Object> BEAN_MAP = new ConcurrentHashMap<String, Object>();

    /**
     * 获取一个clazz的实例
     *
     * @param clazz 需要获取实例的类
     * @return 返回个实例，该实例以类的全名作为key，并且是单例的
     */
    public static final <T> T getBean(Class<T> clazz) {
        T bean = getCachedBean(clazz);
        if (bean != null) {
            return bean;
        }
        // Locking on the Class object and re-reading the cache lets concurrent first callers for
        // one class share a single instance without blocking other classes.
        synchronized(clazz) {
            bean = getCachedBean(clazz);
            if (bean != null) {
                return bean;
            }
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                // setAccessible allows a private constructor; a missing or throwing constructor
                // surfaces as a RuntimeException wrapping the cause.
                constructor.setAccessible(true);
                bean = constructor.newInstance();
                BEAN_MAP.put(clazz.getName(), bean);
                return bean;
            } catch(Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static final void clearBeans () {
        // The next getBean for each class then builds a new instance.
        BEAN_MAP.clear();
    }

    @SuppressWarnings("unchecked")
    public static final <T> T getCachedBean(Class<T> clazz) {
        try {
            return (T) BEAN_MAP.get(clazz.getName());
        } catch (Throwable t) {
            LogUtil.error("BeanFactory",
                "1. BEAN_MAP.get exception. " + t.toString());
        }
        return null;
    }
}
