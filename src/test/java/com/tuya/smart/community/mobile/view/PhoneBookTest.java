/*
 * Drives the property phone book through the app as a user would, reading the screen by its
 * visible texts. The first test opens it from the services tab's tile, waits until the cloud's
 * contacts are drawn, then taps a dial icon and checks the dialer intent. The second test opens
 * the phone book directly by its route name with other ids, and expects the empty-state text.
 * AppRun.waitUntil polls for each text before anything is asserted or tapped.
 */
package com.tuya.smart.community.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The property phone book, from the launcher's services tab, with the contacts the cloud holds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneBookTest {

    @Test
    public void servicesTabOpensTheCommunityContactsAndATapDials() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        View root = launcher.getWindow().getDecorView();
        // The tile is found by its text, so it has to be drawn before it can be tapped.
        AppRun.waitUntil(() -> AppRun.find(root, "Phone book") != null);
        AppRun.tap(AppRun.find(root, "Phone book"));

        // AppRun.next yields the activity that the tap started.
        Activity phoneBook = AppRun.next(launcher);
        View screen = phoneBook.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Property Office") != null);
        List<String> texts = AppRun.texts(screen);
        // The full list of texts becomes the failure message, so a miss shows what the screen held
        // instead.
        assertTrue(texts.toString(), texts.containsAll(List.of("Property phone book", "Security Desk", "Repair Service")));

        // findViewById returns the first matching view in the tree, so the expected number belongs
        // to the first contact row.
        AppRun.tap(screen.findViewById(R.id.iv_to_dial));
        Intent dial = Shadows.shadowOf(phoneBook).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals("tel:0571-88880001", dial.getData().toString());
    }

    @Test
    public void aCommunityWithoutContactsShowsTheEmptyState() throws Exception {
        MainActivity launcher = AppRun.launch();
        // Opens the screen by route name and ids instead of through the tile. The test expects
        // this combination to have no contacts in the cloud data.
        Activity phoneBook = StartTest.open(launcher, "community_service_comm_mobile", 1001, "p1002", "r2101");
        View screen = phoneBook.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "No contacts yet") != null);
    }
}
