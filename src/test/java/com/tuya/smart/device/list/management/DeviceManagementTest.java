/*
 * Opens the device-management screen through the app router, first limited to one room by a
 * "roomId" extra and then for the whole home, and checks that removing a device from the room's
 * list also takes it out of the home's list. manage starts the page from the given activity and
 * returns only once "Desk Plug" is drawn, so every check runs against a loaded list. The removal
 * is confirmed in an alert dialog, and the room page is closed with "Done" before the home-wide
 * page opens, so the second page reads the state after the removal.
 */
package com.tuya.smart.device.list.management;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.RouteRequest;
import unnamed.Router;

/** Managing the devices of the home or of one of its rooms: removing one takes it out of the home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceManagementTest {

    private static Activity manage(Activity from, Bundle extras) throws Exception {
        Router.open(new RouteRequest(from, "device_management").putExtras(extras));
        Activity page = AppRun.next(from);
        // Desk Plug belongs to the bedroom and so to the home as well, which lets one wait
        // condition serve both the room page and the home page.
        AppRun.waitUntil(() -> AppRun.find(page.getWindow().getDecorView(), "Desk Plug") != null);
        return page;
    }

    @Test
    public void removedDeviceLeavesTheRoomAndTheHome() throws Exception {
        MainActivity launcher = AppRun.launch();
        Bundle bedroom = new Bundle();
        // Room 12 is the bedroom, as the page's heading checked below bears out.
        bedroom.putLong("roomId", 12);
        Activity page = manage(launcher, bedroom);
        View root = page.getWindow().getDecorView();
        // only the room's devices, under the room's name
        assertNotNull(AppRun.find(root, "Bedroom"));
        assertNotNull(AppRun.find(root, "Old Fan"));
        assertNull(AppRun.find(root, "Ceiling Light"));

        // The Remove button is searched for only inside the Old Fan row (the name's parent), so no
        // other row's Remove is tapped.
        AppRun.tap(AppRun.find((View) AppRun.find(root, "Old Fan").getParent(), "Remove"));
        // Removal waits for this confirmation; without the positive click the device stays listed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> AppRun.find(root, "Old Fan") == null);
        AppRun.tap(AppRun.find(root, "Done"));
        // The room page must have finished before the home-wide page is opened.
        AppRun.waitUntil(page::isFinishing);

        // An empty bundle carries no roomId, so the page lists the whole home: the living room's
        // Ceiling Light shows, and Old Fan is gone from the home too.
        View home = manage(launcher, new Bundle()).getWindow().getDecorView();
        assertNotNull(AppRun.find(home, "Ceiling Light"));
        assertNull(AppRun.find(home, "Old Fan"));
    }
}
