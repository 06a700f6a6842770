/*
 * Drives the property call screen under Robolectric. Each test launches the app, loads the house's
 * devices through IntercomSteps and opens PropertyCallActivity by Intent for one central machine.
 * It then checks the screen and the cloud's busy flag for that machine. The open helper keeps
 * every activity controller it builds, so the @After step can end those a test leaves alive.
 */
package com.tuya.smart.community.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tuya.smart.community.visual.IntercomSteps.loadHomeDevices;
import static com.tuya.smart.community.visual.IntercomSteps.machine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.community.app.AppRun;
import com.tuya.community.visualtalk.ui.activity.PropertyCallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The property call: nothing in the app opens it (the services tab's "Call the property" goes to the central machine
 * route), so it is started by Intent with the central machine's id, as its callers would.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PropertyCallTest {

    @Test
    public void aFreeCentralMachineIsCalledAnsweredAndHungUp() throws Exception {
        AppRun.launch();
        loadHomeDevices();
        Activity call = open("cm_office");
        View screen = call.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.texts(screen).contains("Loading the picture…"));
        // The machine counts as busy while the call is still ringing, before anyone answers.
        assertTrue(machine("cm_office").getBooleanValue("busy"));
        assertTrue(AppRun.texts(screen).containsAll(List.of("Management center", "Cancel")));

        // the property answers at the central machine: the talk starts
        IntercomSteps.answer(call, "cm_office");
        // hangUp waits for the screen to finish and then drives pause, stop and destroy by hand.
        // The checks that follow therefore see the state after the screen has ended.
        IntercomSteps.hangUp(call);
        assertEquals("Call ended", ShadowToast.getTextOfLatestToast());
        assertFalse(machine("cm_office").getBooleanValue("busy"));
    }

    @Test
    public void aBusyMachineIsNotCalledACallMayBeCancelledAndAnUnansweredOneEndsAfterThirtySeconds() throws Exception {
        AppRun.launch();
        loadHomeDevices();
        // cm_guard is the machine this test expects to be busy: the screen shows a dialog instead
        // of calling.
        Activity busy = open("cm_guard");
        AppRun.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && AppRun.find(dialog.getWindow().getDecorView(),
                    "The property is in another call, please try again later") != null;
        });
        // The busy dialog does not finish the screen underneath it.
        assertFalse(busy.isFinishing());

        // The cancelled call must leave cm_office free, or the third open below would meet a busy
        // machine.
        Activity cancelled = open("cm_office");
        AppRun.waitUntil(() -> AppRun.texts(cancelled.getWindow().getDecorView()).contains("Loading the picture…"));
        AppRun.tap(AppRun.find(cancelled.getWindow().getDecorView(), "Cancel"));
        AppRun.waitUntil(cancelled::isFinishing);
        assertEquals("Call cancelled", ShadowToast.getTextOfLatestToast());
        assertFalse(machine("cm_office").getBooleanValue("busy"));

        // no one answers this one
        Activity call = open("cm_office");
        AppRun.waitUntil(() -> AppRun.texts(call.getWindow().getDecorView()).contains("Loading the picture…"));
        assertTrue(machine("cm_office").getBooleanValue("busy"));
        // Idling 29 seconds of the main looper's clock leaves the call ringing, and one more
        // second ends it. This pins the unanswered timeout between 29 and 30 seconds.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertFalse(call.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.waitUntil(call::isFinishing);
        assertEquals("No one answered", ShadowToast.getTextOfLatestToast());
        assertFalse(machine("cm_office").getBooleanValue("busy"));
    }

    /**
     * Controllers of every screen built by open, in order, so closeCalls can reach any that a test
     * leaves open.
     */
    private final List<ActivityController<PropertyCallActivity>> opened = new ArrayList<>();

    /**
     * The machine's id travels in the extra_camera_uuid extra. setup runs the activity through
     * create, start and resume before it is returned.
     */
    private Activity open(String machine) {
        Intent intent = new Intent().setClassName("com.community.app", PropertyCallActivity.class.getName())
                .putExtra("extra_camera_uuid", machine);
        opened.add(Robolectric.buildActivity(PropertyCallActivity.class, intent).setup());
        // The newest controller is last in the list, so its activity is the one just opened.
        return opened.get(opened.size() - 1).get();
    }

    /** The call screens that are not hung up go away, as the system ends them: the camera session they hold is over. */
    @After
    public void closeCalls() {
        for (ActivityController<PropertyCallActivity> call : opened) {
            // Screens that hangUp has already destroyed are skipped, so each screen goes through
            // destroy once.
            if (!call.get().isDestroyed()) {
                call.pause().stop().destroy();
            }
        }
    }
}
