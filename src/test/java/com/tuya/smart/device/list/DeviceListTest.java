package com.tuya.smart.device.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.ColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.device.LocalDevices;

import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallback;
import com.tuya.smart.device.list.api.service.AbsDeviceDataService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ServiceLocator;

/** The smart-home tab's device list: the current home's devices from the cloud, by room. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1000dp") // the scene shortcuts stand above the device list
public class DeviceListTest {

    /** The devices as the data file has them: the cloud answers their last reports, and other tests switch them. */
    @Before
    public void devicesAsInTheDataFile() {
        LocalDevices.reset();
    }

    private static View openDevices() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        // the list loads the home's devices once more when its first cards are drawn: a value sent while that
        // answer is on its way would be overwritten by the older data points it holds, so the tests wait for it
        AtomicInteger loads = new AtomicInteger();
        ServiceLocator.getService(AbsDeviceDataService.class).addDataReadyCallback(new OnDeviceDataReadyCallback() {
            @Override
            public void onDataReady(List<? extends DeviceBean> devices, List<? extends GroupBean> groups) {
                loads.incrementAndGet();
            }
        });
        AppRun.tap(AppRun.find(root, "Smart home"));
        AppRun.waitUntil(() -> AppRun.find(root, "Ceiling Light") != null && loads.get() >= 2);
        return root;
    }

    /** The card whose device is named {@code name}. */
    private static ViewGroup card(View root, String name) {
        return (ViewGroup) AppRun.find(root, name).getParent().getParent();
    }

    /**
     * Whether the card of {@code name} shows {@code text}; time goes on meanwhile, as the list takes
     * changes of its cards in at most every 600 ms.
     */
    private static boolean shows(View root, String name, String text) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return AppRun.find(card(root, name), text) != null;
    }

    @Test
    public void homeDevicesShowWithTheirRoomAndState() throws Exception {
        View root = openDevices();
        System.out.println("DEVICES: " + AppRun.texts(root));
        assertTrue(AppRun.texts(card(root, "Ceiling Light")).containsAll(java.util.Arrays.asList("Living Room · Online", "On")));
        assertTrue(AppRun.texts(card(root, "Desk Plug")).containsAll(java.util.Arrays.asList("Bedroom · Online", "Off")));
        // an offline device shows no switch
        assertEquals(java.util.Arrays.asList("Door Sensor", "Living Room · Offline"), AppRun.texts(card(root, "Door Sensor")));
        // another home's device is not listed
        assertNull(AppRun.find(root, "Kettle"));
    }

    @Test
    public void switchGoesToTheDeviceAndTheCardShowsItsReport() throws Exception {
        View root = openDevices();
        AppRun.tap(AppRun.find(card(root, "Desk Plug"), "Off"));
        AppRun.waitUntil(() -> shows(root, "Desk Plug", "On"));
        // and back: the card shows the device's own report each time
        AppRun.tap(AppRun.find(card(root, "Desk Plug"), "On"));
        AppRun.waitUntil(() -> shows(root, "Desk Plug", "Off"));
    }

    @Test
    public void eachRoomPageHoldsOnlyItsRoomsDevices() throws Exception {
        View root = openDevices();
        View livingRoom = (View) AppRun.find(root, "Living Room").getParent();
        assertNotNull(AppRun.find(livingRoom, "Ceiling Light"));
        assertNotNull(AppRun.find(livingRoom, "Door Sensor"));
        assertNull(AppRun.find(livingRoom, "Desk Plug"));
        View bedroom = (View) AppRun.find(root, "Bedroom").getParent();
        assertNotNull(AppRun.find(bedroom, "Desk Plug"));
        assertNull(AppRun.find(bedroom, "Ceiling Light"));
    }

    @Test
    public void aFunctionChosenGoesToTheDeviceAndTheCardShowsItsReport() throws Exception {
        View root = openDevices();
        // the card's functions are the device's data points besides its switch, with their values
        AppRun.tap(AppRun.find(card(root, "Ceiling Light"), "Functions"));
        AppRun.waitUntil(() -> shows(root, "Ceiling Light", "Mode: white") && shows(root, "Ceiling Light", "Brightness: 255"));
        // a choice of a range
        AppRun.tap(AppRun.find(card(root, "Ceiling Light"), "Mode: white"));
        View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AppRun.find(page, "Mode"));
        AppRun.tap(AppRun.find(page, "colour"));
        AppRun.waitUntil(() -> shows(root, "Ceiling Light", "Mode: colour"));
        ShadowDialog.getLatestDialog().dismiss();
        // a number, one step up
        AppRun.tap(AppRun.find(card(root, "Ceiling Light"), "Brightness: 255"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(AppRun.find(dialog.getWindow().getDecorView(), "255"));
        dialog.findViewById(com.tuya.smart.device.list.R.id.iv_right).performClick();
        AppRun.waitUntil(() -> shows(root, "Ceiling Light", "Brightness: 256"));
        // closed again (the list keeps a card open while the app runs, and the other tests count on closed cards)
        dialog.dismiss();
        AppRun.tap(AppRun.find(card(root, "Ceiling Light"), "Functions"));
        AppRun.waitUntil(() -> !shows(root, "Ceiling Light", "Mode: colour"));
    }

    @Test
    public void aNumbersBarGreysOnlyTheButtonOfTheEndItStandsAt() throws Exception {
        View root = openDevices();
        AppRun.tap(AppRun.find(card(root, "Ceiling Light"), "Functions"));
        AppRun.waitUntil(() -> shows(root, "Ceiling Light", "Brightness: 255"));
        AppRun.tap(AppRun.find(card(root, "Ceiling Light"), "Brightness: 255"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(com.tuya.smart.device.list.R.id.seek_value);
        ImageView down = dialog.findViewById(com.tuya.smart.device.list.R.id.iv_left);
        ImageView up = dialog.findViewById(com.tuya.smart.device.list.R.id.iv_right);
        ColorFilter usable = down.getColorFilter();
        // dragged from the lowest end straight to the highest: only "up" is of no more use
        bar.setProgress(0);
        bar.setProgress(bar.getMax());
        assertEquals(usable, down.getColorFilter());
        assertNotEquals(usable, up.getColorFilter());
        dialog.dismiss();
        AppRun.tap(AppRun.find(card(root, "Ceiling Light"), "Functions"));
        AppRun.waitUntil(() -> !shows(root, "Ceiling Light", "Brightness: 255"));
    }
}
