/*
 * Walks from the launcher through the Me tab and Settings to the about page, taking each next
 * activity from the one before. It then checks the version and hotline texts, and that tapping
 * Hotline starts a dial intent for that number.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The about page, from the settings: the app's version and the hotline, which a tap dials. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutTest {

    @Test
    public void aboutShowsTheVersionAndDialsTheHotline() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Me"));
        AppRun.waitUntil(() -> AppRun.find(root, "Settings") != null);
        AppRun.tap(AppRun.find(root, "Settings"));
        Activity settings = AppRun.next(launcher);
        AppRun.waitUntil(() -> AppRun.find(settings.getWindow().getDecorView(), "About") != null);
        AppRun.tap(AppRun.find(settings.getWindow().getDecorView(), "About"));

        Activity about = AppRun.next(settings);
        View screen = about.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Hotline") != null);
        List<String> texts = AppRun.texts(screen);
        // Passing the text list as the message prints every on-screen text when one is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("Version", "1.0", "400-888-0101", "Privacy policy")));

        AppRun.tap(AppRun.find(screen, "Hotline"));
        Intent dial = Shadows.shadowOf(about).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-888-0101", dial.getData().toString());
    }
}
