/*
 * Checks the experience page's sign-up gate. After the app is launched, the page is built directly
 * with Robolectric, and tapping Sign up shows a terms dialog. Declining must start no activity.
 * Agreeing must start RegisterActivity with the experience extra set to true.
 */
package com.tuya.smart.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.community.app.AppRun;
import com.tuya.smart.login.base.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.UserInfoCompleteActivity;

/** The experience page (nothing in the app opens it yet, so it is started by Intent): sign-up opens only once the guest agrees. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserInfoCompleteTest {

    @Test
    public void signUpOpensAfterTheGuestAgrees() throws Exception {
        AppRun.launch();
        UserInfoCompleteActivity page = Robolectric.buildActivity(UserInfoCompleteActivity.class).setup().get();
        View screen = page.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(screen, "Visitors") != null);
        assertTrue(AppRun.texts(screen).contains("Try the community app"));

        AppRun.tap(AppRun.find(screen, "Sign up"));
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        terms.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the main looper, so any activity start posted from the click has happened before
        // the check.
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());

        // The second tap opens a new dialog, and getLatestDialog now returns that one.
        AppRun.tap(AppRun.find(screen, "Sign up"));
        terms = (AlertDialog) ShadowDialog.getLatestDialog();
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The false default makes a missing extra fail the check.
        assertTrue(next.getBooleanExtra("experience", false));
    }
}
