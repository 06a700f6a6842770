/*
 * Checks under Robolectric that the smart-home tab ends on the house page. The test waits for the
 * launcher to show the property's name, taps the tab and waits for the house's title. It then
 * requires the empty view to be gone and the fragment pager to be shown.
 */
package com.tuya.smart.community.smarting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The smart-home tab: the current house's page once the property has approved the house. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SmartHomeTabTest {

    @Test
    public void smartHomeTabShowsTheApprovedHouse() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        // Waiting for the property's name first lets the launcher finish loading before the tab is
        // tapped.
        AppRun.waitUntil(() -> AppRun.find(root, "Maple Property Services") != null);
        AppRun.tap(AppRun.find(root, "Smart home"));
        AppRun.waitUntil(() -> AppRun.find(root, "My home Building 1") != null);
        // The screen's texts are printed to help read a failure; no assertion uses them.
        System.out.println("SMART: " + AppRun.texts(root));
        assertEquals(View.GONE, root.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.vp_fragment).getVisibility());
    }
}
