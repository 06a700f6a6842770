package com.tuya.smart.community.house.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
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

    /** Opens the security modes from the settings icon of the home screen's title bar. */
    static Activity openModes(Activity home) throws Exception {
        Toolbar bar = home.findViewById(com.tuyasmart.stencil.R.id.toolbar);
        View settings = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView && bar.getChildAt(i).hasOnClickListeners()) {
                settings = bar.getChildAt(i);
            }
        }
        AppRun.tap(settings);
        Activity modes = AppRun.next(home);
        AppRun.waitUntil(() -> modes.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return modes;
    }

    /** Taps the first shown view with the text, a second after the last tap. */
    static void tap(View root, String text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = AppRun.find(root, text);
        assertNotNull(text, view);
        AppRun.tap(view);
    }

    @Test
    public void modeSettingsChangeInTheCloud() throws Exception {
        Activity home = openHome();
        Activity modes = openModes(home);
        View screen = modes.getWindow().getDecorView();
        assertEquals("Wang Lin", AppRun.texts(screen).get(9));

        // the arming delay at home: 3 minutes from the picker
        tap(screen, "Arming delay");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_choose)).setValue(3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // members to notify at home: none is refused, both are kept
        tap(screen, "Members to notify");
        AppRun.waitUntil(() -> AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wang Fang") != null);
        View members = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(members, "Wang Lin");
        tap(members, "Confirm");
        assertEquals("Choose at least one member to notify", ShadowToast.getTextOfLatestToast());
        tap(members, "Wang Lin");
        tap(members, "Wang Fang");
        tap(members, "Confirm");

        // a new screen shows what the cloud keeps
        modes.finish();
        Activity again = openModes(home);
        List<String> texts = AppRun.texts(again.getWindow().getDecorView());
        assertEquals("3 min", texts.get(5));
        assertEquals("Wang Lin、Wang Fang", texts.get(10));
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
