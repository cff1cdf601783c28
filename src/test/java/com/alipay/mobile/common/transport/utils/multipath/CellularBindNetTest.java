package com.alipay.mobile.common.transport.utils.multipath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.ParcelFileDescriptor;

import com.alipay.mobile.common.transport.TransportSwitches;
import com.alipay.mobile.common.transport.utils.AppContext;
import com.alipay.mobile.common.transport.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CellularBindNetTest {
    private static final String HOST = "api.shop.test";
    private Application app;
    private ConnectivityManager cm;
    private int fd;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.setContext(app);
        Field instance = CellularSocketBinder.class.getDeclaredField("instance");
        instance.setAccessible(true);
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
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 1));
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        Network cellular = ShadowNetwork.newInstance(7);
        callback.onAvailable(cellular);
        assertEquals(0, binder.makeSocketUnderCellular(HOST, fd, 2));
        assertEquals(1, shadowOf(cellular).boundSocketCount());
    }

    @Test
    public void refusedOffWifiAndBeforeCallback() {
        CellularSocketBinder binder = CellularSocketBinder.getInstance();
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 0));
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 2));
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertEquals(-1, binder.makeSocketUnderCellular("unknown.test", fd, 1));
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 1));
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());

        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        setActive(ConnectivityManager.TYPE_MOBILE);
        assertEquals(-1, binder.makeSocketUnderCellular(HOST, fd, 2));
    }

    @Test
    public void callbackKeptWhileBoundSocketsRemain() {
        CellularSocketBinder binder = CellularSocketBinder.getInstance();
        binder.registerNetworkCallback();
        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        assertEquals(0, binder.makeSocketUnderCellular(HOST, fd, 2));
        assertEquals(0, binder.makeSocketUnderCellular(HOST, fd, 3));
        binder.unregisterNetworkCallback();
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        binder.unregisterNetworkCallback();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
    }
}
