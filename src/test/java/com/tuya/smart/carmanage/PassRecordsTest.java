/*
 * Checks the pass-record screen two ways. Reached from the car list's title bar, it must list
 * passes of the resident's cars in both directions and keep its empty view hidden. Built directly
 * with a community that has no passes, its empty view must become visible.
 */
package com.tuya.smart.carmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;
import com.tuya.smart.carmanage.ui.PassRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** Pass records of the resident's cars, from my cars' title bar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PassRecordsTest {

    @Test
    public void theTitleBarOpensThePassesOfTheResidentsCars() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        // Waiting for the services tab to load comes before opening the car list by its route
        // name.
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "My cars") != null);
        Activity cars = StartTest.open(launcher, "ty_sq_car_info_module_binding_car_list");
        View carsScreen = cars.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(carsScreen, "浙A12345") != null);
        // "Pass records" is the title bar's entry. AppRun.next(cars) below returns the screen it
        // starts.
        AppRun.tap(AppRun.find(carsScreen, "Pass records"));

        Activity records = AppRun.next(cars);
        View screen = records.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "浙A12345") != null);
        List<String> texts = AppRun.texts(screen);
        // Each pass row's text ends with two spaces and a direction word. Requiring one of each
        // suffix shows both kinds of pass are listed.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("  进场")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("  出场")));
        // rl_empty must be GONE once rows exist; the second test checks the VISIBLE case.
        assertEquals(View.GONE, records.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void aCommunityWithoutPassesShowsTheEmptyState() throws Exception {
        AppRun.launch();
        // This screen reads the key "projectId", not the "project_id" used by the open-card
        // detail. p1002 is a community with no passes in the cloud data.
        Intent intent = new Intent().putExtra("projectId", "p1002");
        Activity records = Robolectric.buildActivity(PassRecordActivity.class, intent).setup().get();
        // The result loads asynchronously, so the test polls the empty view's visibility.
        AppRun.waitUntil(() -> records.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
