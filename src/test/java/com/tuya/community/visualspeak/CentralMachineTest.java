/*
 * Tests the services tab's "Call the property" flow. Its sheet lists three machines in a fixed
 * order. The free machine is called and then cancelled, answered and hung up, or left ringing
 * until the call ends unanswered. Picking a busy or an offline machine only raises a toast.
 * machine(id) reads a machine's record, and each call path checks that its busy flag is cleared
 * once the call ends. pick and callFromList share the steps to a call, and callFromList adds the
 * wait for the calling screen.
 */
package com.tuya.community.visualspeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tuya.smart.community.visual.IntercomSteps.answer;
import static com.tuya.smart.community.visual.IntercomSteps.hangUp;
import static com.tuya.smart.community.visual.IntercomSteps.loadHomeDevices;
import static com.tuya.smart.community.visual.IntercomSteps.machine;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.community.app.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The central machines: the services tab's "Call the property" (the route community_central_machine, VisualSpeakUIApp)
 * lists the community's machines; a free machine is called.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CentralMachineTest {

    @Test
    public void aFreeMachineIsCalledAndTheCallCancelled() throws Exception {
        Activity main = AppRun.launchServices();
        loadHomeDevices();
        // callFromList returns only after the calling text shows and cm_office is marked busy.
        Activity call = callFromList(main, "Property office");
        View screen = call.getWindow().getDecorView();
        assertTrue(AppRun.texts(screen).containsAll(List.of("Property office", "Calling the property...", "Cancel")));

        AppRun.tap(AppRun.find(screen, "Cancel"));
        // Cancelling closes the calling screen and clears the machine's busy flag.
        AppRun.waitUntil(call::isFinishing);
        assertEquals("Call cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(machine("cm_office").getBooleanValue("busy"));
    }

    @Test
    public void theAnsweredCallIsHungUpAndAnUnansweredOneEnds() throws Exception {
        Activity main = AppRun.launchServices();
        loadHomeDevices();
        Activity call = callFromList(main, "Property office");
        // answer() plays the machine's side picking up the call.
        answer(call, "cm_office");
        hangUp(call);
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast());
        assertFalse(machine("cm_office").getBooleanValue("busy"));

        Activity unanswered = callFromList(main, "Property office");
        // Thirty seconds of looper time pass, so that the unanswered call ends and its screen
        // closes.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        AppRun.waitUntil(unanswered::isFinishing);
        assertEquals("No one answered", ShadowToast.getTextOfLatestToast());
        assertFalse(machine("cm_office").getBooleanValue("busy"));
    }

    @Test
    public void busyAndOfflineMachinesAreNotCalled() throws Exception {
        // loadHomeDevices is not needed here, because no call is placed.
        Activity main = AppRun.launchServices();
        pick(main, "Guard room");
        AppRun.waitUntil(() -> "The property is in another call, please try again later".equals(ShadowToast.getTextOfLatestToast()));
        pick(main, "Old lobby desk");
        AppRun.waitUntil(() -> "The central machine is offline".equals(ShadowToast.getTextOfLatestToast()));
        // Neither a busy nor an offline machine starts a calling screen.
        assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** The services tab's "Call the property": the community's machines in a sheet; the named one is tapped. */
    private static void pick(Activity main, String name) {
        // Clearing earlier dialogs makes the wait below see this sheet and not one from an earlier
        // pick.
        ShadowAlertDialog.reset();
        // (a moment after the last tap: taps come one at a time)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View services = main.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(services, "Call the property") != null);
        AppRun.tap(AppRun.find(services, "Call the property"));
        AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = sheet.getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        // The sheet's order is fixed, so a change in how machines are listed fails here.
        assertEquals(List.of("Property office", "Guard room", "Old lobby desk"), names);
        // The named machine is clicked by its position in the sheet.
        Shadows.shadowOf(sheet).clickOnItem(names.indexOf(name));
    }

    private static Activity callFromList(Activity main, String name) throws Exception {
        pick(main, name);
        Activity call = AppRun.next(main);
        AppRun.waitUntil(() -> AppRun.texts(call.getWindow().getDecorView()).contains("Calling the property...")
                && machine("cm_office").getBooleanValue("busy"));
        // A further 300 ms of wall-clock time, not looper time, passes before the call is handed
        // back.
        long placed = System.currentTimeMillis() + 300;
        AppRun.waitUntil(() -> System.currentTimeMillis() > placed);
        return call;
    }
}
