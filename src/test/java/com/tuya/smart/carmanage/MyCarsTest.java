/*
 * Drives the car list end to end through the app's own screens. Each test launches the services
 * tab, taps "My cars", waits for the list to fill from the cloud data, and deletes one row through
 * its confirm dialog. The first test checks the list's texts, then reopens the list by route name
 * to show the delete reached the shared cloud store. The second trims the cloud's vehicles to one
 * before launching and puts every entry back in finally, because later tests read the same store.
 */
package com.tuya.smart.carmanage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** My cars, from the launcher's services tab, with the cars the cloud holds for the resident. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyCarsTest {

    @Test
    public void servicesTabShowsTheResidentsCarsAndDeletesOne() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        View root = launcher.getWindow().getDecorView();
        // The tab fills in asynchronously, so tapping before "My cars" exists would find null.
        AppRun.waitUntil(() -> AppRun.find(root, "My cars") != null);
        AppRun.tap(AppRun.find(root, "My cars"));

        // AppRun.next(launcher) hands back the activity that the tap started, which is the car
        // list.
        Activity cars = AppRun.next(launcher);
        View screen = cars.getWindow().getDecorView();
        // One known plate is enough to show the list has arrived; the assertion below then checks
        // the other rows, their status texts and the card line.
        AppRun.waitUntil(() -> AppRun.find(screen, "浙A12345") != null);
        List<String> texts = AppRun.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("My cars", "Pass records", "浙B67890", "浙C24680",
                "已认证", "认证中", "The licence photo is unclear", "Monthly card until 2027-07-01")));

        // swipe the waiting car's row open and tap its Delete, then confirm
        View waiting = (View) AppRun.find(screen, "浙B67890").getParent().getParent().getParent().getParent();
        // The row is taken four parents up from its plate text, so the search for Delete stays
        // inside this car's row and cannot hit another row's button. A change in the row layout's
        // nesting breaks this.
        AppRun.tap(AppRun.find(waiting, "Delete"));
        // The latest alert dialog is the confirm that this Delete tap opened.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row only disappears once the delete has answered, so waiting on it orders the check
        // on the other car after the removal.
        AppRun.waitUntil(() -> AppRun.find(screen, "浙B67890") == null);
        assertTrue(AppRun.texts(screen).contains("浙A12345"));

        // the cloud no longer has it: a fresh list leaves it out
        Activity again = com.community.app.StartTest.open(launcher, "ty_sq_car_info_module_binding_car_list");
        View screen2 = again.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen2, "浙A12345") != null);
        assertFalse(AppRun.texts(screen2).contains("浙B67890"));
    }

    @Test
    public void deletingTheLastCarShowsThatThereAreNone() throws Exception {
        // CloudData.list returns the array the cloud answers from, so removing entries changes
        // what the app receives. The copy in all keeps every entry so it can be restored.
        JSONArray vehicles = CloudData.list(AppRun.cloud(), "vehicles");
        List<Object> all = new ArrayList<>(vehicles);
        // Keeps only the vehicle whose residentVehicleId is rv1. The test expects this remaining
        // car to show as 浙A12345, so deleting it empties the list.
        vehicles.removeIf(car -> !"rv1".equals(((JSONObject) car).getString("residentVehicleId")));
        try {
            MainActivity launcher = AppRun.launchServices();
            View root = launcher.getWindow().getDecorView();
            AppRun.waitUntil(() -> AppRun.find(root, "My cars") != null);
            AppRun.tap(AppRun.find(root, "My cars"));
            View screen = AppRun.next(launcher).getWindow().getDecorView();
            AppRun.waitUntil(() -> AppRun.find(screen, "浙A12345") != null);
            View row = (View) AppRun.find(screen, "浙A12345").getParent().getParent().getParent().getParent();
            AppRun.tap(AppRun.find(row, "Delete"));
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The empty text appears only after the last row is gone. Reaching it is the whole
            // check.
            AppRun.waitUntil(() -> AppRun.find(screen, "No cars yet") != null);
        } finally {
            // Restoring in finally puts the vehicles back even when a wait or an assertion fails,
            // so later tests see the full list.
            vehicles.clear();
            vehicles.addAll(all);
        }
    }
}
