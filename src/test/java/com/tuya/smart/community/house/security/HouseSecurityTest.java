package com.tuya.smart.community.house.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.community.house.security.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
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

    /** Types the text into the field of the dialog shown and taps OK. */
    static void typeInDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        field(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The screen that {@code from} opens once the cloud has answered, started with a copy of its intent as
     * the system would pass it on (so the two screens share no list).
     */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) throws Exception {
        AppRun.waitUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(copy.getComponent().getClassName()), copy)
                .setup().get();
    }

    @Test
    public void defenceZonesAreCreatedRenamedAndDeleted() throws Exception {
        Activity modes = openModes(openHome());
        tap(modes.getWindow().getDecorView(), "Defence zones");
        Activity zones = next(modes);
        View list = zones.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(list, "Front door") != null);

        // a new zone: a name and a device from the living room
        tap(list, "Add a defence zone");
        Activity create = next(zones);
        View form = create.getWindow().getDecorView();
        tap(form, "Zone name");
        typeInDialog(" ");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        typeInDialog("Hall");
        tap(form, "Devices");
        Activity devices = next(create);
        View tabs = devices.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(tabs, "Living Room") != null);
        tap(tabs, "Living Room");
        AppRun.waitUntil(() -> AppRun.find(tabs, "Smoke detector") != null);
        tap(tabs, "Door sensor");
        assertEquals("In another zone", ShadowToast.getTextOfLatestToast());
        tap(tabs, "Smoke detector");
        devices.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) create.findViewById(R.id.tv_device_total_num)).getText().toString());
        tap(form, "Save");
        AppRun.waitUntil(create::isFinishing);
        AppRun.waitUntil(() -> AppRun.find(list, "Hall") != null);

        // renamed from its options
        tap(list, "Hall");
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity edit = next(zones);
        View editForm = edit.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(editForm, "Hall") != null);
        tap(editForm, "Zone name");
        typeInDialog("Hallway");
        tap(editForm, "Save");
        AppRun.waitUntil(() -> AppRun.find(list, "Hallway") != null);

        // deleted from the title bar
        tap(list, "Hallway");
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity delete = next(zones);
        AppRun.waitUntil(() -> AppRun.find(delete.getWindow().getDecorView(), "Hallway") != null);
        tap(delete.getWindow().getDecorView(), "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(delete::isFinishing);
        AppRun.waitUntil(() -> AppRun.find(list, "Hallway") == null);
        assertNotNull(AppRun.find(list, "Front door"));
    }

    @Test
    public void alarmRecordsByMonthAndDeleted() throws Exception {
        Activity home = openHome();
        View screen = home.getWindow().getDecorView();
        // the three newest on the home screen, two not looked at yet
        AppRun.waitUntil(() -> AppRun.find(screen, "Motion") != null);
        assertEquals("+2", ((TextView) home.findViewById(R.id.tv_alarm_record_num)).getText().toString());
        tap(home, R.id.csl_record_tip);
        Activity records = next(home);
        View list = records.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(list, "April") != null);
        assertEquals(Arrays.asList("Alarm records", "May", "2024", "Front door", "Door sensor", "Door opened", "Delete",
                "Windows", "Window sensor", "Window opened", "Delete", "April", "2024", "Windows", "Motion sensor", "Motion",
                "Delete"), withoutTimes(list));

        // swiped rows delete their record; the last record of a month takes its month with it
        deleteRow(list, "Door opened");
        assertEquals("Alarm record deleted", ShadowToast.getTextOfLatestToast());
        deleteRow(list, "Motion");
        assertEquals(Arrays.asList("Alarm records", "May", "2024", "Windows", "Window sensor", "Window opened", "Delete"),
                withoutTimes(list));

        // the cloud keeps the deletions
        records.finish();
        tap(home, R.id.csl_record_tip);
        View again = next(home).getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(again, "Window opened") != null);
        assertEquals(Arrays.asList("Alarm records", "May", "2024", "Windows", "Window sensor", "Window opened", "Delete"),
                withoutTimes(again));
    }

    /** The texts shown, less the times (they show in the machine's time zone). */
    static List<String> withoutTimes(View root) {
        List<String> texts = AppRun.texts(root);
        texts.removeIf(text -> text.matches(".*\\d\\d:\\d\\d.*"));
        return texts;
    }

    /** Taps the delete button of the swipe menu of the row showing {@code text}, and waits for the row to go. */
    static void deleteRow(View list, String text) {
        View row = AppRun.find(list, text);
        while (AppRun.find(row, "Delete") == null) {
            row = (View) row.getParent();
        }
        tap(row, "Delete");
        AppRun.waitUntil(() -> AppRun.find(list, text) == null);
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
