/*
 * Runs the transport helpers' background work on one shared pool of two scheduled threads, for
 * tasks that run now, after a delay, or return a result.
 */
package com.alipay.mobile.common.transport.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background threads of the transport utilities.
 */
public class TaskExecutor {
    private static final AtomicInteger COUNT = new AtomicInteger();
    /**
     * Threads are named transport-1, transport-2 and so on, and are daemons so they don't keep the
     * JVM running. The pool stays at two threads, and extra tasks wait in its queue rather than
     * adding threads.
     */
    private static final ScheduledExecutorService EXECUTOR = new ScheduledThreadPoolExecutor(2, r -> {
        Thread t = new Thread(r, "transport-" + COUNT.incrementAndGet());
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return EXECUTOR.schedule(task, delay, unit);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return EXECUTOR.submit(task);
    }
}
