/*
 * Runs home security end to end in Robolectric against the cloud from AppRun.cloud(). openHome
 * goes from the services tab to the security home screen and openModes from its toolbar to the
 * mode settings; the file's own next copies each started intent through a Parcel and builds the
 * screen it names, so screens are chained one after another. Alarms come in either as MQTT
 * messages handed to the app's LocalMqttChannel by publish and publishAlarm, or as pushes through
 * PushService.deliver, and unreadAlarms asks the security service for the cloud's unread count to
 * compare with. The cloud data is shared, so the zone tests rename or switch zones back when they
 * are done.
 */
package com.tuya.smart.community.house.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.community.app.AppRun;
import com.community.app.CommunityApplication;
import com.community.app.MainActivity;
import com.community.push.PushService;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.activity.CommunityHouseSecurityHomeActivity;
import com.tuya.smart.community.house.security.view.activity.HouseSecurityModeSettingActivity;
import com.tuya.smart.uispecs.component.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Home security, from the launcher's services tab: arming, modes, zones, alarm records, alarms. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HouseSecurityTest {

    /**
     * A tall screen, so that the longer lists show whole (set here rather than by @Config, keeping the tests'
     * sandbox); the cloud first, as the screen's setting starts the app.
     */
    @Before
    public void tallScreen() throws Exception {
        AppRun.cloud();
        // A screen height of 900 dp for every test of the class.
        RuntimeEnvironment.setQualifiers("h900dp");
    }

    /** Opens home security from the services tab, once the house's state shows. */
    static Activity openHome() throws Exception {
        // The launcher starts on the services tab, where the Home security entry appears once the
        // services have loaded.
        MainActivity launcher = AppRun.launchServices();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Home security") != null);
        AppRun.tap(AppRun.find(root, "Home security"));
        Activity home = AppRun.next(launcher);
        // A non-empty state label marks the house's security info as shown; callers read state
        // only after this.
        AppRun.waitUntil(() -> state(home).length() > 0);
        return home;
    }

    static String state(Activity home) {
        // The current arming state as the label shows it, for example "Disarmed", "At home" or
        // "Away" in these tests.
        return ((TextView) home.findViewById(R.id.tv_current_state)).getText().toString();
    }

    /** Taps the view, a second after the last tap. */
    static void tap(Activity activity, int id) {
        // A second of main-looper time before each tap keeps every tap of a test at least one
        // simulated second after the previous one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.tap(activity.findViewById(id));
    }

    /** Opens the security modes from the settings icon of the home screen's title bar. */
    static Activity openModes(Activity home) throws Exception {
        Toolbar bar = home.findViewById(com.tuyasmart.stencil.R.id.toolbar);
        View settings = null;
        // The settings entry has no id used here, so the loop picks the toolbar's clickable
        // ImageView; with several, the last one is kept.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageView && bar.getChildAt(i).hasOnClickListeners()) {
                settings = bar.getChildAt(i);
            }
        }
        AppRun.tap(settings);
        Activity modes = AppRun.next(home);
        // The scroll view turns visible once the mode settings have loaded, and the row checks
        // need it loaded.
        AppRun.waitUntil(() -> modes.findViewById(R.id.scrollview).getVisibility() == View.VISIBLE);
        return modes;
    }

    /** Taps the first shown view with the text, a second after the last tap. */
    static void tap(View root, String text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = AppRun.find(root, text);
        // The missing text is the failure message, so a failed find says which text was absent.
        assertNotNull(text, view);
        AppRun.tap(view);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void modeSettingsChangeInTheCloud() throws Exception {
        Activity home = openHome();
        Activity modes = openModes(home);
        View screen = modes.getWindow().getDecorView();
        // The fixture's starting values: an away arming delay of 2 min and one member notified at
        // home.
        assertEquals("2 min", text(modes, R.id.tv_leave_delay));
        assertEquals("Wang Lin", text(modes, R.id.tv_home_report_notify));

        // the arming delay away: 3 minutes from the picker
        tap(modes, R.id.rl_leave_delay);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_choose)).setValue(3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // members to notify at home: none is refused, both are kept
        tap(modes, R.id.rl_home_report_notify);
        // The member list fills the dialog later, so the wait is for the second member's name
        // before any tap.
        AppRun.waitUntil(() -> AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Li Na") != null);
        View members = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Unticking the one member ticked leaves none; Confirm must then refuse with a toast and
        // keep the dialog.
        tap(members, "Wang Lin");
        tap(members, "Confirm");
        assertEquals("Choose at least one member to notify", ShadowToast.getTextOfLatestToast());
        // Ticking the first member again and the second as well gives two members to confirm.
        tap(members, "Wang Lin");
        tap(members, "Li Na");
        tap(members, "Confirm");

        // a new screen shows what the cloud keeps
        modes.finish();
        // A new screen reads everything from the cloud, so 3 min, both names joined with "、" and
        // the count "(2)" prove the cloud stored the changes.
        Activity again = openModes(home);
        assertEquals("3 min", text(again, R.id.tv_leave_delay));
        assertEquals("Wang Lin、Li Na", text(again, R.id.tv_home_report_notify));
        assertEquals("(2)", text(again, R.id.tv_home_report_notify_num));
    }

    /** Types the text into the field of the dialog shown and taps OK. */
    static void typeInDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first EditText found depth-first in the dialog takes the text, and OK is pressed.
        field(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's handling of OK, refusal included, run before the caller checks
        // it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search under view for the first EditText; null when there is none.
     */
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
        // Waits until the screen has started something, since the start often follows a cloud
        // answer.
        AppRun.waitUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position is moved back to the start, otherwise createFromParcel would read past
        // what was just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The component's class name picks the activity to build, and setup takes it through
        // create, start and resume with the copied intent.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(copy.getComponent().getClassName()), copy)
                .setup().get();
    }

    @Test
    public void defenceZonesAreCreatedRenamedAndDeleted() throws Exception {
        Activity modes = openModes(openHome());
        tap(modes.getWindow().getDecorView(), "Defence zones");
        // This decor view stays the zone list for the whole test; after each form finishes, the
        // list is checked again for the change.
        Activity zones = next(modes);
        View list = zones.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(list, "Front door") != null);

        // a new zone: a name and a device from the living room
        tap(list, "Add a defence zone");
        Activity create = next(zones);
        View form = create.getWindow().getDecorView();
        tap(form, "Zone name");
        // A name of only a space is refused, so the same dialog stays showing and the next call
        // types the real name into it.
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
        // The door sensor already belongs to another zone and cannot be picked; only the smoke
        // detector is, which makes the form's device total read "1".
        assertEquals("In another zone", ShadowToast.getTextOfLatestToast());
        tap(tabs, "Smoke detector");
        // Back hands the choice to the form; idling lets the form update its count.
        devices.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) create.findViewById(R.id.tv_device_total_num)).getText().toString());
        tap(form, "Save");
        // Save finishes the form, and the list then reloads with the new zone.
        AppRun.waitUntil(create::isFinishing);
        AppRun.waitUntil(() -> AppRun.find(list, "Hall") != null);

        // renamed from its options
        tap(list, "Hall");
        // Item 0 of a zone's options opens its edit screen, the same screen that deletes it
        // further on.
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
        // The fixture's own zone must survive the deletion of the new one.
        assertNotNull(AppRun.find(list, "Front door"));
    }

    @Test
    public void aZoneNameOverTwentyCharactersIsSavedAsShown() throws Exception {
        Activity modes = openModes(openHome());
        tap(modes.getWindow().getDecorView(), "Defence zones");
        Activity zones = next(modes);
        View list = zones.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(list, "Front door") != null);
        // The 23-character name is saved as its first 20 characters, "Front door and the h"; the
        // second rename gives the fixture zone its name back for the other tests.
        renameZone(zones, "Front door", "Front door and the hall");
        AppRun.waitUntil(() -> AppRun.find(list, "Front door and the h") != null);
        renameZone(zones, "Front door and the h", "Front door");
        AppRun.waitUntil(() -> AppRun.find(list, "Front door") != null);
    }

    /** Renames the zone from its options in the zone list, and saves it. */
    static void renameZone(Activity zones, String name, String newName) throws Exception {
        // Item 0 of the zone's options opens its edit screen, as in the previous test.
        tap(zones.getWindow().getDecorView(), name);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity edit = next(zones);
        View form = edit.getWindow().getDecorView();
        // The old name on the form means the zone has loaded before the name field is edited.
        AppRun.waitUntil(() -> AppRun.find(form, name) != null);
        tap(form, "Zone name");
        typeInDialog(newName);
        tap(form, "Save");
        // A finished form means the save has answered before the caller checks the list.
        AppRun.waitUntil(edit::isFinishing);
    }

    @Test
    public void alarmRecordsByMonthAndDeleted() throws Exception {
        Activity home = openHome();
        View screen = home.getWindow().getDecorView();
        // the three newest on the home screen, and how many are not looked at yet
        AppRun.waitUntil(() -> AppRun.find(screen, "Motion") != null);
        // The badge reads "+" and the unread count the cloud reports.
        assertEquals("+" + unreadAlarms(), ((TextView) home.findViewById(R.id.tv_alarm_record_num)).getText().toString());
        tap(home, R.id.csl_record_tip);
        Activity records = next(home);
        View list = records.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(list, "April") != null);
        // Records come grouped by month, newest first, each month with its year and each record
        // with zone, device, alarm type and its Delete: two in May, one in April, two in March.
        assertEquals(Arrays.asList("Alarm records", "May", "2024", "Front door", "Door sensor", "Door opened", "Delete",
                "Windows", "Window sensor", "Window opened", "Delete", "April", "2024", "Windows", "Motion sensor", "Motion",
                "Delete", "March", "2024", "Front door", "Door sensor", "Door opened", "Delete", "Windows", "Window sensor",
                "Window opened", "Delete"), withoutTimes(list));

        // swiped rows delete their record; the last record of a month takes its month with it
        deleteRow(list, "Door opened");
        // The first "Door opened" row is the May one; May keeps its window record.
        assertEquals("Alarm record deleted", ShadowToast.getTextOfLatestToast());
        // Motion is April's only record, so the April header and its year disappear with it, as
        // the list below shows.
        deleteRow(list, "Motion");
        List<String> left = Arrays.asList("Alarm records", "May", "2024", "Windows", "Window sensor", "Window opened", "Delete",
                "March", "2024", "Front door", "Door sensor", "Door opened", "Delete", "Windows", "Window sensor",
                "Window opened", "Delete");
        assertEquals(left, withoutTimes(list));

        // the cloud keeps the deletions
        records.finish();
        tap(home, R.id.csl_record_tip);
        View again = next(home).getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(again, "March") != null);
        // The reopened list, read fresh from the cloud, must match the list left after the two
        // deletions.
        assertEquals(left, withoutTimes(again));
    }

    /** The texts shown, less the times (they show in the machine's time zone). */
    static List<String> withoutTimes(View root) {
        List<String> texts = AppRun.texts(root);
        // Any text with a hh:mm time is dropped, so the expected list holds in every time zone.
        texts.removeIf(text -> text.matches(".*\\d\\d:\\d\\d.*"));
        return texts;
    }

    /** Taps the delete button of the swipe menu of the first row showing {@code text}, and waits for the row to go. */
    static void deleteRow(View list, String text) {
        View row = AppRun.find(list, text);
        // Climbs from the matched text to the first ancestor that also holds a Delete button,
        // which is the swipe row.
        while (AppRun.find(row, "Delete") == null) {
            row = (View) row.getParent();
        }
        // Counting the rows with this text first lets the wait end once one fewer shows, even when
        // other rows share it, as "Door opened" does.
        int rows = Collections.frequency(AppRun.texts(list), text);
        tap(row, "Delete");
        AppRun.waitUntil(() -> Collections.frequency(AppRun.texts(list), text) < rows);
    }

    /** Pushes a message of the protocol, as the MQTT broker would, to the app's channel. */
    static void publish(int protocol, String json) {
        ((LocalMqttChannel) TuyaHomeSdk.getMqttChannelInstance()).deliver(new MqttMessageBean(protocol, JSON.parseObject(json)));
    }

    /** Publishes, as the MQTT broker would, the cloud's notice of the alarm {@code alarmRecordId}. */
    static void publishAlarm(String alarmRecordId, String alarmType, String deviceName) {
        // The notice uses project p1001, room r1101 and home 1001 with zone "Front door"; the
        // record id, alarm type and device name come from the caller.
        publish(851, "{\"data\": {\"reqType\": \"communityAlarmNotice\", \"cloudParams\": {"
                + "\"projectId\": \"p1001\", \"roomId\": \"r1101\", \"homeId\": \"1001\", \"defenceAreaName\": \"Front door\", "
                + "\"alarmType\": \"" + alarmType + "\", \"deviceName\": \"" + deviceName + "\", \"alarmRecordId\": \"" + alarmRecordId + "\"}}}");
        // Idling lets the app turn the message into a dialog or notification before the caller
        // checks.
        ShadowLooper.idleMainLooper();
    }

    /** The house's alarms not looked at yet, as the cloud counts them. */
    static int unreadAlarms() {
        // A one-element array carries the answer out of the callback, as captured locals must be
        // effectively final.
        TuyaCommunitySecurityBean[] answer = new TuyaCommunitySecurityBean[1];
        TuyaCommunitySDK.getTuyaCommunitySecurityService("p1001").requestSecurityInfo("r1101",
                new ITuyaCommunityResultCallback<TuyaCommunitySecurityBean>() {
                    @Override
                    public void onSuccess(TuyaCommunitySecurityBean result) {
                        answer[0] = result;
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        // A failed request becomes an AssertionError with the cloud's message.
                        throw new AssertionError(errorMessage);
                    }
                });
        AppRun.waitUntil(() -> answer[0] != null);
        // getAlarmAddNum is the unread count that the home screen's badge shows.
        return answer[0].getAlarmAddNum();
    }

    @Test
    public void alarmsWhileTheAppIsOpenAreIgnoredOrLookedAt() throws Exception {
        MainActivity launcher = AppRun.launch();
        // The unread count before any alarm here; each alarm that is ignored or looked at should
        // lower it by one.
        int unread = unreadAlarms();
        // other protocols and other notices are no alarm
        Dialog before = ShadowDialog.getLatestDialog();
        publish(852, "{\"data\": {\"reqType\": \"communityAlarmNotice\", \"cloudParams\": {}}}");
        publish(851, "{\"data\": {\"reqType\": \"communityNotice\", \"cloudParams\": {}}}");
        ShadowLooper.idleMainLooper();
        // Protocol 852 with the alarm reqType and protocol 851 with another reqType must both
        // leave the latest dialog the same object as before.
        assertEquals(before, ShadowDialog.getLatestDialog());

        // ignored from its dialog
        publishAlarm("a4", "Door opened", "Door sensor");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog shows the alarm type, the device name and its two buttons, in that order.
        assertEquals(Arrays.asList("Door opened", "Door sensor", "Ignore", "Look"), AppRun.texts(dialog));
        tap(dialog, "Ignore");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Ignoring marks the alarm read in the cloud, one fewer unread.
        AppRun.waitUntil(() -> unreadAlarms() == unread - 1);

        // looked at: its house's security opens
        publishAlarm("a5", "Window opened", "Window sensor");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Look");
        // Look starts the house's security home from the launcher, and that alarm counts as read
        // too, two fewer in all.
        Activity home = next(launcher);
        assertEquals(CommunityHouseSecurityHomeActivity.class, home.getClass());
        AppRun.waitUntil(() -> state(home).length() > 0);
        AppRun.waitUntil(() -> unreadAlarms() == unread - 2);
    }

    @Test
    public void anAlarmAsTheAppClosesIsANotification() throws Exception {
        MainActivity launcher = AppRun.launch();
        // With the launcher finished the app has no open screen, so the alarm must become a
        // notification instead of a dialog.
        launcher.finish();
        publishAlarm("a1", "Door opened", "Door sensor");
        NotificationManager manager = (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        // The notification's title is the device name and its text the zone name.
        assertEquals("Door sensor", Shadows.shadowOf(notifications.get(0)).getContentTitle());
        assertEquals("Front door", Shadows.shadowOf(notifications.get(0)).getContentText());
        Intent open = Shadows.shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(CommunityHouseSecurityHomeActivity.class.getName(), open.getComponent().getClassName());
        // The tap target is the security home, with the alarm's room id as an extra.
        assertEquals("r1101", open.getStringExtra("roomId"));
    }

    @Test
    public void alarmNotificationsOfTwoHousesEachOpenTheirOwn() throws Exception {
        MainActivity launcher = AppRun.launch();
        launcher.finish();
        publishAlarm("a1", "Door opened", "Door sensor");
        NotificationManager manager = (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent first = Shadows.shadowOf(manager).getAllNotifications().get(0).contentIntent;
        // A second alarm for another room, r1102, and home 1007.
        publish(851, "{\"data\": {\"reqType\": \"communityAlarmNotice\", \"cloudParams\": {"
                + "\"projectId\": \"p1001\", \"roomId\": \"r1102\", \"homeId\": \"1007\", \"defenceAreaName\": \"Hall\", "
                + "\"alarmType\": \"Door opened\", \"deviceName\": \"Door sensor\", \"alarmRecordId\": \"a9\"}}}");
        ShadowLooper.idleMainLooper();
        // The first notification's PendingIntent must still carry room r1101, so each notification
        // opens its own house.
        assertEquals("r1101", Shadows.shadowOf(first).getSavedIntent().getStringExtra("roomId"));
    }

    @Test
    public void anAlarmPushAtAColdStartIsANotificationThatOpensHomeSecurity() throws Exception {
        // The cloud first, then waiting for the app's sign-in, so the push arrives with no screen
        // open but with a signed-in app.
        AppRun.cloud();
        CommunityApplication app = (CommunityApplication) RuntimeEnvironment.getApplication();
        boolean[] signedIn = new boolean[1];
        app.whenSignedIn(() -> signedIn[0] = true);
        AppRun.waitUntil(() -> signedIn[0]);
        String push = "{\"messageType\": \"community_house_security_main\", \"msgId\": \"s1\", \"title\": \"Home security\","
                + " \"content\": \"Front door: Door opened\", \"link\": \"tuyaSmart://community_house_security_main?projectId=p1001"
                + "&roomId=r1101&homeId=1001&category=alarm\"}";
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        PushService.deliver(push);
        // At this cold start the push must give exactly one notification.
        AppRun.waitUntil(() -> Shadows.shadowOf(manager).size() == 1);
        Notification notification = Shadows.shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Front door: Door opened", Shadows.shadowOf(notification).getContentText());
        Intent route = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        // The saved intent is a route: a url extra with the route name and a params bundle with
        // project, room, home and the push's msgId.
        assertEquals("tuyaSmart://community_house_security", route.getStringExtra("url"));
        Bundle params = route.getBundleExtra("params");
        assertEquals(Arrays.asList("p1001", "r1101", "1001", "s1"), Arrays.asList(params.getString("projectId"),
                params.getString("roomId"), params.getString("homeId"), params.getString("msgId")));
        // a tap starts the screen that answers the route intent, which opens the house's security
        String screenName = app.getPackageManager().resolveActivity(route, 0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Activity router = Robolectric.buildActivity((Class<Activity>) Class.forName(screenName), route).setup().get();
        Activity home = next(router);
        assertEquals(CommunityHouseSecurityHomeActivity.class, home.getClass());
        AppRun.waitUntil(() -> state(home).length() > 0);

        // with the app open the alarm's dialog tells of it instead
        PushService.deliver(push);
        ShadowLooper.idleMainLooper();
        assertEquals(1, Shadows.shadowOf(manager).size());
    }

    @Test
    public void armingAtHomeThenDisarming() throws Exception {
        Activity home = openHome();
        assertEquals("Disarmed", state(home));

        tap(home, R.id.iv_defense_inside);
        // Arming at home takes effect with no delay; the label changes once the cloud has
        // answered.
        AppRun.waitUntil(() -> "At home".equals(state(home)));

        tap(home, R.id.iv_defense_undo);
        // Disarming asks to confirm first, and only the positive button disarms.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> "Disarmed".equals(state(home)));
    }

    /** Turns the one zone of a mode on or off from the zone list that the mode's row opens. */
    static void switchZone(Activity modes, int modeRow, String zone) throws Exception {
        tap(modes, modeRow);
        Activity zones = next(modes);
        View list = zones.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(list, zone) != null);
        // The first sb_open switch found under the list is the one toggled; its state before the
        // tap is what the end check compares with.
        boolean on = ((SwitchButton) list.findViewById(R.id.sb_open)).isChecked();
        tap(zones, R.id.sb_open);
        Dialog saving = ShadowDialog.getLatestDialog();
        // The saving dialog closes once the cloud answers, then the switch must show the flipped
        // state.
        AppRun.waitUntil(() -> !saving.isShowing());
        assertEquals(!on, ((SwitchButton) list.findViewById(R.id.sb_open)).isChecked());
        // Finishing returns to the modes screen, so a second call for the same row toggles the
        // zone back.
        zones.finish();
    }

    @Test
    public void untilAZoneIsOnArmingIsRefusedAndAGuideLeadsToTheModes() throws Exception {
        Activity modes = openModes(openHome());
        // Both modes lose their one zone, which makes the home screen raise the setup guide.
        switchZone(modes, R.id.rl_home_divide_setting, "Front door");
        switchZone(modes, R.id.rl_leave_divide_setting, "Windows");
        modes.finish();
        try {
            Activity home = openHome();
            AppRun.waitUntil(() -> AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Set up now") != null);
            Dialog guide = ShadowDialog.getLatestDialog();
            tap(home, R.id.iv_defense_inside);
            // Arming with no zone on is refused with a toast, even with the guide showing.
            assertEquals("Set up the security modes first", ShadowToast.getTextOfLatestToast());
            tap(guide.getWindow().getDecorView(), "Set up now");
            // Set up now closes the guide and starts the mode settings screen.
            assertFalse(guide.isShowing());
            Activity guided = next(home);
            assertEquals(HouseSecurityModeSettingActivity.class, guided.getClass());
        } finally {
            // Switches both zones back on from a fresh home screen, so a failure above still
            // leaves the fixture as it was.
            Activity again = openModes(openHome());
            switchZone(again, R.id.rl_home_divide_setting, "Front door");
            switchZone(again, R.id.rl_leave_divide_setting, "Windows");
        }
    }

    @Test
    public void armingRefusesWhatTheStateForbids() throws Exception {
        Activity home = openHome();
        tap(home, R.id.iv_defense_undo);
        // Disarming a disarmed home only shows a toast.
        assertEquals("The home is already disarmed", ShadowToast.getTextOfLatestToast());

        tap(home, R.id.iv_defense_inside);
        AppRun.waitUntil(() -> "At home".equals(state(home)));
        tap(home, R.id.iv_defense_inside);
        // Arming at home twice shows a toast the second time.
        assertEquals("The home is already armed at home", ShadowToast.getTextOfLatestToast());
        // the modes change only while disarmed
        openModesRefused(home);

        tap(home, R.id.iv_defense_undo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> "Disarmed".equals(state(home)));
    }

    static void openModesRefused(Activity home) {
        Toolbar bar = home.findViewById(com.tuyasmart.stencil.R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Taps every clickable ImageView of the toolbar; while armed none may start a screen.
            if (bar.getChildAt(i) instanceof ImageView && bar.getChildAt(i).hasOnClickListeners()) {
                AppRun.tap(bar.getChildAt(i));
            }
        }
        assertEquals("Disarm the home before changing its settings", ShadowToast.getTextOfLatestToast());
        // The toast and no started activity show that the modes stay shut while armed.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    /** As AppRun.waitUntil, with the clock going a frame each turn while frames wait for it. */
    static void waitFrames(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 turns, each moving the main looper 16 ms, about one frame, and sleeping 10 ms
        // of real time; that is 16 s of looper time at most.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Fails the test when the condition never held within the turns.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void armingAwayTakesEffectAfterItsDelay() throws Exception {
        Activity home = openHome();
        // frames (the countdown ring's) come as the clock goes, not all at once
        ShadowChoreographer.setPaused(true);
        try {
            tap(home, R.id.iv_defense_outside);
            waitFrames(() -> home.findViewById(R.id.tv_outside_delay_time).getVisibility() == View.VISIBLE);
            // Away arming starts a countdown: the delay text shows and the toast says so, while
            // the state stays Disarmed until it ends.
            assertEquals("Armed: the delay runs before it takes effect", ShadowToast.getTextOfLatestToast());
            assertEquals("Disarmed", state(home));
            tap(home, R.id.iv_defense_inside);
            // During the countdown, arming at home is refused.
            assertEquals("Arming is counting down", ShadowToast.getTextOfLatestToast());

            // Five minutes of looper time run the countdown out; the state becomes Away and the
            // delay text goes.
            ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
            assertEquals("Away", state(home));
            assertEquals(View.GONE, home.findViewById(R.id.tv_outside_delay_time).getVisibility());

            tap(home, R.id.iv_defense_undo);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // With frames still paused, the disarmed state is polled frame by frame.
            waitFrames(() -> "Disarmed".equals(state(home)));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }
}
