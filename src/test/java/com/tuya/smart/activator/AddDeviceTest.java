package com.tuya.smart.activator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.community.device.LocalDevices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.TimeUnit;

import unnamed.RouteRequest;
import unnamed.Router;

/** Adding a device from the smart-home tab: the add menu, the entrance, the Wi-Fi page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp") // the scene shortcuts stand above the device list
public class AddDeviceTest {

    /** The launcher the Wi-Fi page was opened from, its smart-home tab showing. */
    private static MainActivity launcher;

    /** The phone is on the Wi-Fi {@code ssid} (null: on none), location on and allowed, as the Wi-Fi page needs to read the name. */
    private static void phoneOnWifi(String ssid) throws Exception {
        AppRun.cloud();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
            shadowOf(info).setNetworkId(1);
        }
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** From the start to the Wi-Fi page: smart-home tab, its add button, "Add device", the entrance's Wi-Fi device. */
    private static Activity openWifiPage() throws Exception {
        launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Smart home"));
        AppRun.waitUntil(() -> AppRun.find(root, "Ceiling Light") != null);
        AppRun.tap(root.findViewById(com.tuya.smart.community.smarting.R.id.iv_smart_home_add));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.tap(AppRun.find(menu, "Add device"));
        Activity entrance = AppRun.next(launcher);
        AppRun.tap(AppRun.find(entrance.getWindow().getDecorView(), "Wi-Fi device"));
        return AppRun.next(entrance);
    }

    @Test
    public void theWifiPageTakesThePhonesNetworkAndAPassword() throws Exception {
        phoneOnWifi("HomeNet");
        Activity wifiPage = openWifiPage();
        EditText ssid = wifiPage.findViewById(com.tuya.smart.activator.input.wifi.R.id.etSsid);
        assertEquals("HomeNet", ssid.getText().toString());
        ((EditText) wifiPage.findViewById(com.tuya.smart.activator.input.wifi.R.id.etPassword)).setText("homenet-pass");
        AppRun.tap(AppRun.find(wifiPage.getWindow().getDecorView(), "Next"));
        assertTrue(wifiPage.isFinishing());
    }

    @Test
    public void withNoWifiNameTheNextStepIsRefused() throws Exception {
        phoneOnWifi("HomeNet");
        Activity wifiPage = openWifiPage();
        EditText ssid = wifiPage.findViewById(com.tuya.smart.activator.input.wifi.R.id.etSsid);
        ssid.setText("");
        assertFalse(wifiPage.findViewById(com.tuya.smart.activator.input.wifi.R.id.tvConfirm).isEnabled());
    }

    @Test
    public void onNoWifiThePageAsksForOneAndTakesItOnceThePhoneJoins() throws Exception {
        phoneOnWifi(null);
        Activity wifiPage = openWifiPage();
        Dialog noWifi = ShadowDialog.getLatestDialog();
        assertTrue(noWifi.isShowing());
        assertNotNull(AppRun.find(noWifi.getWindow().getDecorView(), "The phone is on no Wi-Fi"));
        phoneOnWifi("HomeNet");
        wifiPage.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
        assertFalse(noWifi.isShowing());
        assertEquals("HomeNet", ((EditText) wifiPage.findViewById(com.tuya.smart.activator.input.wifi.R.id.etSsid)).getText().toString());
    }

    /** The search page that Next on the Wi-Fi page opens, with the phone on HomeNet and this password entered. */
    private static Activity search(String password) throws Exception {
        phoneOnWifi("HomeNet");
        Activity wifiPage = openWifiPage();
        ((EditText) wifiPage.findViewById(com.tuya.smart.activator.input.wifi.R.id.etPassword)).setText(password);
        AppRun.tap(AppRun.find(wifiPage.getWindow().getDecorView(), "Next"));
        return AppRun.next(wifiPage);
    }

    @After
    public void forgetPairedDevices() throws Exception {
        CloudData.list(AppRun.cloud(), "devices").removeIf(device -> String.valueOf(device).contains("\"dev_hall_plug\"")
                || String.valueOf(device).contains("\"dev_bedside_light\""));
    }

    @Test
    public void theDevicesAroundJoinTheNetworkAndTheHomeListsThem() throws Exception {
        Activity searchPage = search("homenet-pass");
        View root = searchPage.getWindow().getDecorView();
        assertNotNull(AppRun.find(root, "On Wi-Fi \"HomeNet\""));
        AppRun.waitUntil(() -> AppRun.find(root, "Devices added") != null);
        assertNotNull(AppRun.find(root, "Hall Plug"));
        assertNotNull(AppRun.find(root, "Bedside Light"));
        AppRun.tap(AppRun.find(root, "Done"));
        assertTrue(searchPage.isFinishing());

        // the smart-home tab loads its list again and shows them
        View tab = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> shownAtTheEnd(tab, "Hall Plug"));
        assertNotNull(AppRun.find(tab, "Bedside Light"));

        // a paired device is a device like the others: switched from its card, it reports back and the cloud answers it
        AppRun.tap(AppRun.find(card(tab, "Hall Plug"), "Off"));
        AppRun.waitUntil(() -> shows(tab, "Hall Plug", "On"));
        assertEquals(Boolean.TRUE, LocalDevices.dps("dev_hall_plug").get("1"));

        // the home has them: its device management lists them
        MainActivity again = AppRun.launch();
        Router.open(new RouteRequest(again, "device_management"));
        View home = AppRun.next(again).getWindow().getDecorView();
        AppRun.waitUntil(() -> shownAtTheEnd(home, "Hall Plug"));
        assertNotNull(AppRun.find(home, "Bedside Light"));
    }

    /** The card whose device is named {@code name}. */
    private static ViewGroup card(View root, String name) {
        return (ViewGroup) AppRun.find(root, name).getParent().getParent();
    }

    /**
     * Whether the card of {@code name}, with the lists scrolled to their ends, shows {@code text}; time goes on
     * meanwhile, as the list takes its cards' changes in at most every 600 ms.
     */
    private static boolean shows(View root, String name, String text) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return shownAtTheEnd(root, name) && AppRun.find(card(root, name), text) != null;
    }

    /** Whether the page shows {@code text} with its lists scrolled to their ends (the newest devices are last). */
    private static boolean shownAtTheEnd(View page, String text) {
        scrollToEnd(page);
        return AppRun.find(page, text) != null;
    }

    private static void scrollToEnd(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollToEnd(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void withAWrongPasswordNoDeviceJoinsAndTheSearchFails() throws Exception {
        Activity searchPage = search("wrong-pass");
        View root = searchPage.getWindow().getDecorView();
        // the search asks the cloud every two seconds until its two minutes are up
        for (int i = 0; i < 400 && AppRun.find(root, "No device found") == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(10);
        }
        assertNotNull(AppRun.find(root, "No device found"));
        assertFalse(String.valueOf(CloudData.list(AppRun.cloud(), "devices")).contains("dev_hall_plug"));

        // "How to reset it": the reset guide of the quick way; Next waits for the blinking light to be confirmed
        TextView desc = root.findViewById(com.tuya.smart.deviceconfig.R.id.tvDeviceStateDesc);
        Spanned text = (Spanned) desc.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(desc);
        AppRun.waitUntil(() -> AppRun.find(root, "Reset the device") != null);
        assertNotNull(AppRun.find(root, "Hold the device's reset button for about 5 seconds, until its light blinks quickly (twice a second)."));
        View next = AppRun.find(root, "Next");
        assertFalse(next.isEnabled());
        AppRun.tap(AppRun.find(root, "The light blinks quickly"));
        assertTrue(next.isEnabled());

        // the device reset, a pairing token comes from the cloud and the search starts again on the same network with it
        AppRun.tap(next);
        Activity again = AppRun.next(searchPage);
        assertTrue(searchPage.isFinishing());
        assertNotNull(again.getIntent().getStringExtra("token"));
        assertEquals("HomeNet", again.getIntent().getStringExtra("ssid"));
    }
}
