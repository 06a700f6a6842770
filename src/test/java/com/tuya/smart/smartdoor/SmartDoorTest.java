/*
 * Covers the door screen reached from the launcher's services tab. It checks which doors the
 * current room lists, opening one with a toast for the result, and the household QR code that
 * expires and is renewed. It also checks the open records and a house with no room bound.
 * Package-level helpers open the screen either by tapping the services item or by the route key.
 * Both wait until "North Gate" appears, so the door list has loaded before a test taps anything.
 * The no-room test adds a house to the cloud's data for its own run.
 */
package com.tuya.smart.smartdoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ServiceManager;

/** Doors from the launcher's services tab: the doors the resident's room may open, opening one, its QR code and records. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartDoorTest {

    /** Opens the door screen as a resident does: the services tab, then its door control item; waits for its doors. */
    static Activity openDoors() throws Exception {
        Activity doors = openDoorScreen(AppRun.launchServices());
        AppRun.waitUntil(() -> AppRun.find(doors.getWindow().getDecorView(), "North Gate") != null);
        return doors;
    }

    /** Opens the door screen by its services tab route key, with the current house, as the tab does. */
    static Activity doorsByRoute() throws Exception {
        Activity doors = com.community.app.StartTest.open(AppRun.launch(), "community_service_door_control");
        AppRun.waitUntil(() -> AppRun.find(doors.getWindow().getDecorView(), "North Gate") != null);
        return doors;
    }

    static Activity openDoorScreen(MainActivity launcher) throws Exception {
        View root = launcher.getWindow().getDecorView();
        View[] item = new View[1];
        // The item is looked up inside the wait, because the tab may not show it at once, and kept
        // in a one-element array because a lambda cannot assign a local.
        AppRun.waitUntil(() -> (item[0] = AppRun.find(root, "Door control")) != null);
        AppRun.tap(item[0]);
        return AppRun.next(launcher);
    }

    /** Waits until the last dialog shows {@code text}. */
    static void waitForDialog(String text) {
        AppRun.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // isShowing skips a dismissed dialog that is still the latest, so an earlier dialog's
            // text cannot end the wait.
            return dialog != null && dialog.isShowing() && AppRun.find(dialog.getWindow().getDecorView(), text) != null;
        });
    }

    /** Taps the door and waits for the result the screen shows. */
    static void openDoor(View screen, String door, String result) {
        // Toasts are cleared first because two taps can give the same text; otherwise the older
        // toast would end the wait at once.
        ShadowToast.reset();
        AppRun.tap(AppRun.find(screen, door));
        AppRun.waitUntil(() -> result.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void servicesTabListsTheRoomsDoorsAndATapOpensOne() throws Exception {
        Activity doors = openDoors();
        View screen = doors.getWindow().getDecorView();
        List<String> texts = AppRun.texts(screen);
        // The room may open Building 1 Lobby and Garage Gate but not Building 2 Lobby; the full
        // text list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("Building 1 Lobby", "Garage Gate")));
        assertFalse(texts.toString(), texts.contains("Building 2 Lobby"));

        openDoor(screen, "North Gate", "Door opened");
        // the garage door is offline: the cloud logs the try and answers that it did not open
        openDoor(screen, "Garage Gate", "The door did not open");
    }

    @Test
    public void theQrIconShowsTheHouseholdCodeUntilItExpiresAndATapRenewsIt() throws Exception {
        Activity doors = doorsByRoute();
        AppRun.tap(doors.findViewById(R.id.iv_icon_open_qrcode));
        Activity qr = AppRun.next(doors);
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        AppRun.waitUntil(() -> code.getDrawable() != null);
        Bitmap first = ((BitmapDrawable) code.getDrawable()).getBitmap();
        View refresh = qr.findViewById(R.id.ll_refresh);
        // Until the code expires, the refresh strip stays hidden.
        assertEquals(View.GONE, refresh.getVisibility());

        // the cloud's code lasts five minutes
        ShadowLooper.idleMainLooper(Duration.ofMinutes(5).toMillis(), TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        AppRun.tap(AppRun.find(refresh, "Expired, tap to refresh"));
        AppRun.waitUntil(() -> refresh.getVisibility() == View.GONE);
        Bitmap second = ((BitmapDrawable) code.getDrawable()).getBitmap();
        assertNotNull(second);
        // sameAs compares pixels, so the renewed code must be a different image from the expired
        // one.
        assertFalse(first.sameAs(second));
    }

    @Test
    public void openRecordsListTheRoomsOpeningsNewestFirst() throws Exception {
        Activity doors = doorsByRoute();
        View screen = doors.getWindow().getDecorView();
        openDoor(screen, "Building 1 Lobby", "Door opened");
        openDoor(screen, "Garage Gate", "The door did not open");

        AppRun.tap(AppRun.find(screen, "Open records"));
        Activity records = AppRun.next(doors);
        RecyclerView list = records.findViewById(R.id.rv_doors_open_record);
        // At least two rows are awaited because the records load after the screen opens.
        AppRun.waitUntil(() -> list.getChildCount() >= 2);
        List<String> newest = AppRun.texts(list.getChildAt(0));
        // Row 0 holds the Garage Gate try made second, which shows the newest comes first; the
        // community name prefixes the door name.
        assertEquals("Maple Garden Garage Gate", newest.get(0));
        // The third text of a row is its status: the failed garage try and the opened lobby show
        // different values.
        assertEquals("失败", newest.get(2));
        List<String> older = AppRun.texts(list.getChildAt(1));
        assertEquals("Maple Garden Building 1 Lobby", older.get(0));
        assertEquals("进", older.get(2));
    }

    @Test
    public void aHouseWithoutARoomIsAskedToBindOneAndConfirmingLeaves() throws Exception {
        // the resident's house in the community, with no room bound to it yet
        JSONObject house = JSONObject.parseObject("{\"gid\": 1010, \"uid\": \"u100001\", \"projectId\": \"p1001\", \"roomId\": \"\","
                + " \"roomUserId\": \"ru5010\", \"houseAddress\": \"Maple Garden\", \"auditStatus\": 1, \"dealStatus\": 2}");
        // Added to the cloud's house list before launch, so the app finds a second house when it
        // starts.
        CloudData.list(AppRun.cloud(), "houses").add(house);
        try {
            MainActivity launcher = AppRun.launch();
            AbsFamilyService family = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
            // House 1001 is current at start; the new house 1010 becomes current only after it is
            // chosen.
            AppRun.waitUntil(() -> family.getCurrentHomeId() == 1001);
            // chosen in the house dialog that the home tab's title opens
            View root = launcher.getWindow().getDecorView();
            AppRun.waitUntil(() -> AppRun.find(root, "Maple Garden") != null);
            AppRun.tap(AppRun.find(root, "Maple Garden"));
            waitForDialog("Maple Garden Building 1 Room 102");
            // In the dialog, the bare "Maple Garden" entry is the new house, because the other
            // entry names a building and room.
            AppRun.tap(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Maple Garden"));
            AppRun.waitUntil(() -> family.getCurrentHomeId() == 1010);
            AppRun.tap(AppRun.find(root, "Services"));
            Activity doors = openDoorScreen(launcher);
            waitForDialog("Please bind a house first");
            AppRun.tap(AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm"));
            // Confirming the bind prompt finishes the door screen instead of listing doors.
            assertTrue(doors.isFinishing());
        } finally {
            // The house is removed even when the test fails, so later tests see only their usual
            // houses.
            CloudData.list(AppRun.cloud(), "houses").remove(house);
        }
    }
}
