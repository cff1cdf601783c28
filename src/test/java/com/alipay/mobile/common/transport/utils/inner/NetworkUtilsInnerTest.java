/*
 * Drives NetworkUtilsInner, NetworkInfoManager and ApnUtil with Robolectric shadows of the
 * connectivity, Wi-Fi and telephony services, and checks what they report. onWifi stages an active
 * Wi-Fi connection and setTransport adds a transport to the active network's capabilities. The
 * tests then refresh or query and compare the results. Two caches are pinned. The SSID in the
 * manager's network state survives until reset() and a later refresh. getNetworkTypeSoft2 keeps
 * its answer until its static timestamp is more than two seconds old.
 */
package com.alipay.mobile.common.transport.utils.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alipay.mobile.common.transport.utils.AppContext;
import com.alipay.mobile.common.utils.ApnUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsInnerTest {
    private Application app;
    private ConnectivityManager cm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before any helper runs because several helpers below take no Context argument.
        AppContext.setContext(app);
        cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Granted so the Wi-Fi connection info, including the SSID, can be read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void onWifi(String ssid) {
        // Marks Wi-Fi as the active, connected network, so type checks see Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private void setTransport(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        // Keyed by cm.getActiveNetwork(), so the capabilities apply to whichever network is
        // currently active.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @Test
    public void networkStateQueries() {
        onWifi("shop");
        NetworkInfoManager.getInstance().refreshNetworkInfo(app);
        // With Wi-Fi active, the refreshed type is expected to be 3, and the SSID comes back
        // wrapped in double quotes.
        assertEquals(3, NetworkInfoManager.getInstance().getNetworkType());
        assertEquals("\"shop\"", NetworkInfoManager.getInstance().getNetworkState().getSsid());

        Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
        assertTrue(NetworkUtilsInner.isAirplaneModeOn());
        // Sent sticky so the last battery status stays retrievable after the send, when
        // isBatteryCharging is called.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        assertTrue(NetworkUtilsInner.isBatteryCharging());
        TelephonyManager tel = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tel).setDataEnabled(false);
        shadowOf(tel).setIsNetworkRoaming(true);
        assertFalse(NetworkUtilsInner.isDataEnabled());
        assertTrue(NetworkUtilsInner.isNetworkRoaming());

        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so mTypeName is set by reflection. With "MOBILE" and the
        // "CMNET" extra info, ApnUtil is expected to return 2.
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        shadowOf(mobile).setExtraInfo("CMNET");
        shadowOf(cm).setActiveNetworkInfo(mobile);
        assertEquals(2, ApnUtil.getApnType(app));
        NetworkInfoManager.getInstance().refreshNetworkInfo(app);
        // After a refresh with an LTE mobile network active, the type is expected to be 4.
        assertEquals(4, NetworkInfoManager.getInstance().getNetworkType());
    }

    @Implements(TelephonyManager.class)
    public static class DualSimTelephony extends ShadowTelephonyManager {
        @Implementation
        protected int isMultiSimSupported() {
            return TelephonyManager.MULTISIM_ALLOWED;
        }
    }

    @Test
    @Config(shadows = DualSimTelephony.class)
    public void multiSimAnswerComesFromTelephony() {
        // Passes only if NetworkUtilsInner returns the telephony answer unchanged.
        assertEquals(TelephonyManager.MULTISIM_ALLOWED, NetworkUtilsInner.isMultiSimSupported());
    }

    @Test
    public void ssidCachedUntilReset() {
        onWifi("first");
        NetworkInfoManager manager = NetworkInfoManager.getInstance();
        manager.refreshNetworkInfo(app);
        assertEquals("\"first\"", manager.getNetworkState().getSsid());
        // Switching Wi-Fi without a refresh must not change the cached SSID.
        onWifi("second");
        assertEquals("\"first\"", manager.getNetworkState().getSsid());
        manager.getNetworkState().reset();
        // reset() empties the SSID, and only the next refresh reads the new one.
        assertEquals("", manager.getNetworkState().getSsid());
        manager.refreshNetworkInfo(app);
        assertEquals("\"second\"", manager.getNetworkState().getSsid());
    }

    @Test
    public void networkTypeCachedForTwoSeconds() throws Exception {
        // The static timestamp is zeroed by reflection so the first call here ignores any value
        // cached by an earlier call.
        Field last = NetworkUtilsInner.class.getDeclaredField("lastNetworkTypeSoft2Time");
        last.setAccessible(true);
        last.setLong(null, 0L);
        setTransport(NetworkCapabilities.TRANSPORT_WIFI);
        assertEquals(3, NetworkUtilsInner.getNetworkTypeSoft2(app));

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        setTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        // The transport is now cellular LTE, but the call is within two seconds, so the cached 3
        // is still returned.
        assertEquals(3, NetworkUtilsInner.getNetworkTypeSoft2(app));
        // Back-dating the timestamp by 2001 ms, just past two seconds, forces a fresh read that
        // returns 4 for LTE.
        last.setLong(null, System.currentTimeMillis() - 2001);
        assertEquals(4, NetworkUtilsInner.getNetworkTypeSoft2(app));
    }
}
