/*
 * Walks the app from the services tab into the public camera list and then into one camera's
 * detail screen, checking the order of groups and cameras and that a camera that is not working
 * only shows a toast. It then empties the community's camera data in the stub cloud and checks
 * that the same entry now shows a dialog. Each step waits for the expected text before tapping or
 * asserting on a screen.
 */
package com.tuya.smart.tuyacommunity_publicmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tuya.smart.community.visual.IntercomSteps.loadHomeDevices;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.tuya.smart.tuyacommunity_publicmonitor.activity.MonitorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The public cameras from the services tab: the groups' cameras, one watched; a community with none says so. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PublicMonitorTest {

    @Test
    public void theGroupsCamerasListAndOneOpensItsLivePictureThenACommunityWithNoneSaysSo() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        loadHomeDevices();
        View services = launcher.getWindow().getDecorView();
        // The entry is polled for before the tap because the services screen fills in after
        // launch.
        AppRun.waitUntil(() -> AppRun.find(services, "Public cameras") != null);
        AppRun.tap(AppRun.find(services, "Public cameras"));
        Activity list = AppRun.next(launcher);
        View screen = list.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Slide camera") != null);
        // the config group first under its name, then the monitoring points
        List<String> texts = AppRun.texts(screen);
        // The group's title must come before its cameras, and the group's last camera before the
        // monitoring points section and that section's cameras.
        assertTrue(texts.indexOf("Playground") < texts.indexOf("Slide camera"));
        assertTrue(texts.indexOf("Swing camera") < texts.indexOf("Monitoring points"));
        assertTrue(texts.indexOf("Monitoring points") < texts.indexOf("Main gate camera"));

        // a camera that is not working does not open
        AppRun.tap(AppRun.find(screen, "Swing camera"));
        // Only the toast is checked here; the next tap reads the detail screen from the same list
        // activity.
        assertEquals("This camera is not working", ShadowToast.getTextOfLatestToast());

        AppRun.tap(AppRun.find(screen, "Slide camera"));
        Activity detail = AppRun.next(list);
        // The detail screen must be the monitor activity and show the tapped camera's name.
        assertTrue(detail instanceof MonitorDetailActivity);
        View camera = detail.getWindow().getDecorView();
        assertNotNull(AppRun.find(camera, "Slide camera"));
        AppRun.waitUntil(() -> AppRun.find(camera, "Live") != null);

        // Empties the first project's public monitors in the stub cloud's data in place, so the
        // next query of the list finds none.
        CloudData.list(AppRun.cloud(), "projects").getJSONObject(0).getJSONArray("publicMonitors").clear();
        // (a moment later: taps come one at a time)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // This reuses the services view from the launcher, whose entry is still on screen.
        AppRun.tap(AppRun.find(services, "Public cameras"));
        // With no cameras the list opens no screen, so the latest dialog is polled until it shows
        // and holds the empty message.
        AppRun.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && AppRun.find(dialog.getWindow().getDecorView(), "There are no public cameras in this community") != null;
        });
    }
}
