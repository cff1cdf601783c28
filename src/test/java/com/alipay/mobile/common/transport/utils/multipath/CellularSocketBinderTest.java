/*
 * Exercises CellularSocketBinder, which binds a socket to a cellular Network while Wi-Fi is the
 * active connection, along with the ComplexConnectManager and ApnMonitor paths it reaches. setUp
 * clears the binder singleton, enables the switch and lists HOST among comma-separated allowed
 * hosts. It also sets a ':push' process name with the main process in the foreground, grants
 * CHANGE_NETWORK_STATE and makes Wi-Fi active. Tests read the callbacks the binder registers on
 * the shadow ConnectivityManager and fire onAvailable with a fake Network. makeSocketUnderCellular
 * then returns -1 when refused and 0 once bound.
 */
package com.alipay.mobile.common.transport.utils.multipath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.ParcelFileDescriptor;

import com.alipay.mobile.common.transport.TransportSwitches;
import com.alipay.mobile.common.transport.utils.AppContext;
import com.alipay.mobile.common.transport.utils.SharedPrefUtil;
import com.alipay.mobile.common.transport.utils.TaskExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CellularSocketBinderTest {
    private static final String HOST = "api.shop.test";
    private static final String LAST_TOAST = "cellular_toast_last_time";
    private Application app;
    private ConnectivityManager cm;
    private int fd;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        Field instance = CellularSocketBinder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The singleton is nulled so each test starts with a new binder and no callbacks left by
        // earlier tests.
        instance.set(null, null);
        app.getSharedPreferences(SharedPrefUtil.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(TransportSwitches.KEY_BIND_CELLULAR, true)
                .putString(TransportSwitches.KEY_BIND_CELLULAR_HOSTS, "other.test, " + HOST).commit();
        ShadowApplication.setProcessName(app.getPackageName() + ":push");
        shadowOf(app).grantPermissions(Manifest.permission.CHANGE_NETWORK_STATE);
        ActivityManager.RunningAppProcessInfo main = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[]{app.getPackageName()});
        main.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(main));
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        setActive(ConnectivityManager.TYPE_WIFI);
        fd = 1;
    }

    private void setActive(int type) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void bindsSocketToCellularOnWifi() {
        CellularSocketBinder binder = CellularSocketBinder.getInstance();
        // This first allowed call returns -1 because no cellular network is known yet, but it
        // registers the callback read on the next line.
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 1));
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network cellular = ShadowNetwork.newInstance(7);
        callback.onAvailable(cellular);
        // Cleared just before the bind so the later check sees only CloseGuard errors raised by
        // the bind call.
        ShadowCloseGuard.reset();
        // With the network from onAvailable known, the call returns 0 and binds exactly one socket
        // to it.
        assertEquals(0, binder.makeSocketUnderCellular(HOST, fd, 2));
        assertEquals(1, shadowOf(cellular).boundSocketCount());
        assertTrue(ShadowCloseGuard.getErrors().isEmpty());
    }

    @Test
    public void refusedOffWifiAndBeforeCallback() {
        CellularSocketBinder binder = CellularSocketBinder.getInstance();
        // A last argument of 0 or 2, or a host outside the list, is refused without registering a
        // callback; only HOST with 1 registers one.
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 0));
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 2));
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertEquals(-1, binder.makeSocketUnderCellular("unknown.test", fd, 1));
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 1));
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());

        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        // Once mobile is the active connection, the call is refused even though a cellular network
        // is known.
        setActive(ConnectivityManager.TYPE_MOBILE);
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 2));
    }

    @Test
    public void callbackKeptWhileBoundSocketsRemain() {
        CellularSocketBinder binder = CellularSocketBinder.getInstance();
        // Calling registerNetworkCallback directly registers without a first refused call.
        binder.registerNetworkCallback();
        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        assertEquals(0, binder.makeSocketUnderCellular(HOST, fd, 2));
        assertEquals(0, binder.makeSocketUnderCellular(HOST, fd, 3));
        // With two sockets bound, one unregister leaves the callback registered and a second
        // removes it.
        binder.unregisterNetworkCallback();
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        binder.unregisterNetworkCallback();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }

    // Both pool threads run these only once every task queued before them has finished.
    private static void drainExecutor() throws InterruptedException {
        CountDownLatch started = new CountDownLatch(2);
        Runnable hold = () -> {
            started.countDown();
            try {
                started.await();
            } catch (InterruptedException ignored) {
            }
        };
        TaskExecutor.execute(hold);
        TaskExecutor.execute(hold);
        // The five-second limit bounds the wait; false means the pool never ran both tasks at
        // once, and the test fails.
        assertTrue(started.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void boundSocketRecordsToastTimeOncePerDay() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences(SharedPrefUtil.PREF_NAME, Context.MODE_PRIVATE);
        // Set 25 hours back, so more than a day has passed and the bound socket should record a
        // new toast time.
        long dayAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25);
        prefs.edit().putBoolean(TransportSwitches.KEY_CELLULAR_TOAST, true).putLong(LAST_TOAST, dayAgo).commit();
        CellularSocketBinder binder = CellularSocketBinder.getInstance();
        binder.registerNetworkCallback();
        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        assertEquals(0, binder.makeSocketUnderCellular(HOST, fd, 2));
        // Drained so that work queued on the executor by the bind has finished before the
        // preference is read.
        drainExecutor();
        // The new time is about now, roughly dayAgo plus 25h, so subtracting 23h gives about
        // dayAgo plus 2h, which exceeds dayAgo only if a fresh time was written.
        long recent = prefs.getLong(LAST_TOAST, 0) - TimeUnit.HOURS.toMillis(23);
        assertTrue(recent > dayAgo);

        prefs.edit().putLong(LAST_TOAST, recent).commit();
        // The stored time is now 23 hours old, less than a day, so tryShowToast must leave it
        // unchanged.
        ApnMonitor.getInstance().tryShowToast();
        drainExecutor();
        assertEquals(recent, prefs.getLong(LAST_TOAST, 0));
    }

    @Test
    public void complexConnectDropsOldStateAndRegistersForUnconnectedHost() throws Exception {
        app.getSharedPreferences(SharedPrefUtil.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(TransportSwitches.KEY_COMPLEX_CONNECT, true).commit();
        ComplexConnectManager manager = ComplexConnectManager.getInstance();
        // A null host entry is accepted next to real hosts, and isConnected reports each host's
        // own flag.
        manager.putConnectInfo(null, new ConnectInfo(null, true, null, null));
        manager.putConnectInfo("other.test", new ConnectInfo("other.test", false, null, null));
        manager.putConnectInfo(HOST, new ConnectInfo(HOST, true, null, null));
        assertFalse(manager.isConnected("other.test"));
        assertTrue(manager.isConnected(HOST));

        // With complex connect on and Wi-Fi active, a call with 0 returns -1 and clears HOST's
        // connected state.
        assertEquals(-1, CellularSocketBinder.getInstance().makeSocketUnderCellular(HOST, fd, 0));
        assertFalse(manager.isConnected(HOST));
        // No callback exists right after the call, but one appears within 50 polls of 100 ms, so
        // registration for the now unconnected host happens off the calling thread.
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        for (int i = 0; i < 50 && shadowOf(cm).getNetworkCallbacks().isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
    }
}
