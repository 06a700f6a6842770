/*
 * Checks the no-network banner on the smart-home device page. Once the home has loaded the banner
 * is absent, it appears when the shadow ConnectivityManager reports no active network, and it goes
 * away when Wi-Fi is back. setNetwork changes the reported network, then broadcasts
 * CONNECTIVITY_ACTION so the app hears of the change.
 */
package com.tuya.smart.networktip;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The smart-home tab's device page: a banner tells the resident while the phone has no network. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NetworkTipTest {
    /**
     * The exact banner text the assertions look for, so a change to the app's string must be
     * mirrored here.
     */
    private static final String TIP = "The phone has no network: devices can't be reached";

    @Test
    public void bannerShowsWhileThePhoneIsOffline() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Smart home"));
        AppRun.waitUntil(() -> AppRun.find(root, "My home Building 1") != null);
        assertNull(AppRun.find(root, TIP));

        setNetwork(launcher, false);
        AppRun.waitUntil(() -> AppRun.find(root, TIP) != null);

        setNetwork(launcher, true);
        AppRun.waitUntil(() -> AppRun.find(root, TIP) == null);
    }

    private static void setNetwork(Context context, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for offline. Connected means a Wi-Fi network in the
        // CONNECTED state.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // The broadcast gives the app's connectivity listeners the chance to react to the new
        // state.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
