package com.tuya.smart.community.house.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.community.house.security.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Home security, from the launcher's services tab: arming, modes, zones, alarm records, alarms. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h900dp")
public class HouseSecurityTest {

    /** Opens home security from the services tab, once the house's state shows. */
    static Activity openHome() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Home security") != null);
        AppRun.tap(AppRun.find(root, "Home security"));
        Activity home = AppRun.next(launcher);
        AppRun.waitUntil(() -> state(home).length() > 0);
        return home;
    }

    static String state(Activity home) {
        return ((TextView) home.findViewById(R.id.tv_current_state)).getText().toString();
    }

    /** Taps the view, a second after the last tap. */
    static void tap(Activity activity, int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.tap(activity.findViewById(id));
    }

    @Test
    public void armingAtHomeThenDisarming() throws Exception {
        Activity home = openHome();
        assertEquals("Disarmed", state(home));

        tap(home, R.id.iv_defense_inside);
        AppRun.waitUntil(() -> "At home".equals(state(home)));

        tap(home, R.id.iv_defense_undo);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> "Disarmed".equals(state(home)));
    }
}
