/*
 * Starts the launcher in Robolectric, waits until its home tab shows the property services name
 * (so the home data has loaded), then opens the "community_service_my_car" key through
 * StartTest.open. It checks that the key starts CarManageMainActivity and that this screen lists
 * the resident's car from the cloud data.
 */
package com.tuya.smart.community.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;
import com.tuya.smart.carmanage.CarManageMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The home app's service keys lead to the pages of their modules. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunityHomeAppTest {

    @Test
    public void theMyCarServiceOpensTheResidentsCars() throws Exception {
        MainActivity launcher = AppRun.launch();
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "Maple Property Services") != null);
        Activity cars = StartTest.open(launcher, "community_service_my_car");
        assertEquals(CarManageMainActivity.class, cars.getClass());
        View screen = cars.getWindow().getDecorView();
        // The car list arrives after its own request answers, so its plate is polled for rather
        // than asserted at once.
        AppRun.waitUntil(() -> AppRun.find(screen, "浙A12345") != null);
    }
}
