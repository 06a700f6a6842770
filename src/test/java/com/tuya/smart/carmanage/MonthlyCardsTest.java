/*
 * Checks monthly cards, opened from a car's row in the car list or directly by route with a
 * project and vehicle id. Pay goes to the web route, which WebPages stands in for. Its static
 * pages list collects every URI asked for and is never cleared. One test takes a car out of the
 * cloud data's "vehicles" list while the card list is open and puts it back in finally. Another
 * relaunches the card list with a new intent for another car. The last checks that a car on an
 * owned space opens no cards.
 */
package com.tuya.smart.carmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;
import com.community.cloud.CloudData;
import com.tuya.smart.carmanage.ui.CarMonthlyPaymentListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRouteHandler;
import unnamed.RouteRequest;
import unnamed.Router;

/** Monthly cards: an approved car's row opens its cards, and buying one opens the pay page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MonthlyCardsTest {
    /** The web pages asked for: the app has no web page screen in this build, so a test handler records them. */
    static final List<String> pages = new ArrayList<>();

    /**
     * Records only the bundle's "Uri" string and opens nothing, so the test can read which page
     * was asked for.
     */
    public static class WebPages extends BaseRouteHandler {
        @Override
        public void route(Context context, String target, Bundle bundle, int requestCode) {
            // pages is shared by every test and never cleared, so get(0) is the first page asked
            // for in the run.
            pages.add(bundle.getString("Uri"));
        }
    }

    @Test
    public void anApprovedCarOpensItsMonthlyCardsAndThePayPage() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "My cars") != null);
        Activity cars = StartTest.open(launcher, "ty_sq_car_info_module_binding_car_list");
        View carsScreen = cars.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(carsScreen, "浙A12345") != null);
        AppRun.tap(AppRun.find(carsScreen, "浙A12345"));
        AppRun.waitUntil(() -> org.robolectric.Shadows.shadowOf(cars).peekNextStartedActivity() != null);

        Activity monthly = AppRun.next(cars);
        View screen = monthly.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Active") != null);
        List<String> texts = AppRun.texts(screen);
        // The failure message lists every text on the screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Monthly cards", "Active", "Expired")));

        // Registered just before pay is tapped, so the web route that tap takes lands here.
        Router.register(WebPages.class, Router.WEB_ROUTE);
        AppRun.tap(monthly.findViewById(R.id.btn_pay_monthly_card));
        AppRun.waitUntil(() -> !pages.isEmpty());
        // The URI is the failure message. Only its ending, the pay path with project p1001 and
        // vehicle rv1, is compared.
        assertTrue(pages.get(0), pages.get(0).endsWith("/smart/car/month-pay?projectId=p1001&residentVehicleId=rv1"));
    }

    @Test
    public void buyingACardForACarDeletedMeanwhileSaysWhy() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        // Opens the card list by route with both ids, skipping the car list.
        Router.open(new RouteRequest(launcher, "ty_sq_monthly_card_list").putString("residentVehicleId", "rv1").putString("projectId", "p1001"));
        Activity monthly = AppRun.next(launcher);
        AppRun.waitUntil(() -> AppRun.find(monthly.getWindow().getDecorView(), "Active") != null);

        // The cloud's vehicles list is changed in place. Removing index 0 makes the car disappear
        // after its cards have loaded and before pay is tapped.
        JSONArray vehicles = CloudData.list(AppRun.cloud(), "vehicles");
        Object car = vehicles.remove(0);
        try {
            AppRun.tap(monthly.findViewById(R.id.btn_pay_monthly_card));
            AppRun.waitUntil(() -> "No such car".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Put back at the same index, so later tests find the data as they expect.
            vehicles.add(0, car);
        }
    }

    @Test
    public void aRepeatLaunchForAnotherCarShowsThatCarsCards() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        // The first launch is for rv2; onNewIntent then passes rv1, and the wait for "Active"
        // checks that rv1's cards are shown.
        Router.open(new RouteRequest(launcher, "ty_sq_monthly_card_list").putString("residentVehicleId", "rv2").putString("projectId", "p1001"));
        Activity monthly = AppRun.next(launcher);
        ((CarMonthlyPaymentListActivity) monthly).onNewIntent(new Intent().putExtra("residentVehicleId", "rv1").putExtra("projectId", "p1001"));
        AppRun.waitUntil(() -> AppRun.find(monthly.getWindow().getDecorView(), "Active") != null);
    }

    @Test
    public void aCarOnAnOwnedParkingSpaceHasNoMonthlyCards() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "My cars") != null);
        Activity cars = StartTest.open(launcher, "ty_sq_car_info_module_binding_car_list");
        View carsScreen = cars.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(carsScreen, "浙E13579") != null);
        // The row's subtitle shows the owned space and its number.
        assertTrue(AppRun.texts(carsScreen).contains("Owned parking space | B2-018"));
        AppRun.tap(AppRun.find(carsScreen, "浙E13579"));
        // The toast is read right after the tap, and no activity has been started.
        assertEquals("The car is bound to an owned parking space", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(cars).peekNextStartedActivity());
    }
}
