/*
 * Robolectric tests that drive urgent help end to end, from the launcher's services entry, a
 * route, an MQTT alarm or a push notification. Most tests open house 1001's Room 101 through
 * openRoom101. They then tap views found by their text, wait with AppRun.waitUntil, and check
 * toasts, dialogs, started intents and the cloud lists in AppRun.cloud(). Private fields reached
 * by reflection let a test feed the geocoder and the alarm tone pool, and watch the shared loading
 * dialog. noSettings clears the resident's Room 101 settings, one test puts back the room it adds
 * in a finally block, and the @After hook waits until no loading dialog is showing.
 */
package com.tuya.community.urgenthelp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;
import com.community.cloud.CloudData;
import com.community.push.PushService;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.viewmodel.UrgentHelpSendMsgViewModel;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.LoadingDialogUtils;
import unnamed.MapPresenter;
import unnamed.UrgentHelpSettingViewModel;

/** Urgent help from the launcher: asking for help, the settings, the records, and an alarm from the house. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UrgentHelpTest {

    /**
     * Alarm message template whose %s alarm() fills with the request type. Its cloud params name
     * house 1001, room r1101 and Li Na as the one asking. The alarm test reads these values back
     * from the screen the alarm opens.
     */
    private static final String ALARM = "{\"data\":{\"reqType\":\"%s\",\"cloudParams\":{\"projectId\":\"p1001\","
            + "\"roomId\":\"r1101\",\"homeId\":\"1001\",\"deviceName\":\"Li Na\",\"tuyaUid\":\"u100002\"}}}";

    @Test
    public void askingForHelpTellsTheChosenContactsWhereTheResidentIs() throws Exception {
        MainActivity launcher = AppRun.launch();
        // Clearing the Room 101 settings before the screen opens makes it show the guide to set
        // contacts.
        noSettings();
        Activity main = openRoom101(launcher);
        View home = screen(main);
        // no contact yet: the guide to set them
        AppRun.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> AppRun.find(screen(d), "Set contacts") != null));

        Application app = RuntimeEnvironment.getApplication();
        // Granting the location permissions and enabling GPS before the dialog opens lets it take
        // a fix, instead of showing the no-location tip seen in the permission test.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppRun.tap(AppRun.find(home, "Ask for help"));
        UrgentHelpSendMsgDialogActivity send = (UrgentHelpSendMsgDialogActivity) AppRun.next(main);
        View dialog = screen(send);
        // locate fakes both the address lookup and the GPS fix, and the dialog shows the address
        // once both have arrived.
        locate(send, locations, "18 Maple Road, Building 1");
        AppRun.waitUntil(() -> AppRun.find(dialog, "18 Maple Road, Building 1") != null);

        // the contacts come from the house's members: none chosen is refused, then Li Na
        View noContacts = AppRun.find(dialog, "No contacts yet: tap to choose them from the house's members");
        // The first tap starts loading the house's members. After they arrive and the looper has
        // run for a further second, the second tap opens the choice dialog.
        AppRun.tap(noContacts);
        AppRun.waitUntil(() -> ((UrgentHelpSendMsgViewModel) send.getViewModel()).memberLiveData.getValue() != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.tap(noContacts);
        AlertDialog members = ShadowAlertDialog.getLatestAlertDialog();
        members.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with nobody ticked leaves only a toast. Ticking Li Na and confirming then
        // puts her name in the dialog and enables Send.
        assertEquals("Choose one contact at least", ShadowToast.getTextOfLatestToast());
        AppRun.tap(AppRun.find(screen(members), "Li Na"));
        members.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> AppRun.find(dialog, "Li Na") != null);
        assertTrue(AppRun.find(dialog, "Send").isEnabled());

        AppRun.tap(AppRun.find(dialog, "Send"));
        // Sending waits for the dialog's confirmation text. The home screen beneath then lists the
        // call with the address from locate.
        AppRun.waitUntil(() -> AppRun.find(dialog, "Help is on its way: your contacts and the property were told") != null);
        // the call shows on the home screen, and its map link leads to where the resident was
        AppRun.waitUntil(() -> AppRun.find(home, "You asked for help") != null);
        assertTrue(AppRun.texts(home).contains("18 Maple Road, Building 1"));
        // The map link holds the coordinates of the fix from locate, 30.2702 and 120.1503, with
        // mode d.
        assertEquals("google.navigation:q=30.2702,120.1503&mode=d", navigate(main, home).getData().toString());
    }

    @Test
    public void aContactCalledBeforeAskingForHelpLeavesTheAskWorking() throws Exception {
        MainActivity launcher = AppRun.launch();
        noSettings();
        // A saved Room 101 config whose only contact is u100002, the uid the alarm template gives
        // Li Na. She therefore shows in the dialog without being chosen.
        JSONObject config = JSONObject.parseObject("{\"uid\":\"u100001\",\"roomId\":\"r1101\",\"contacts\":[\"u100002\"],"
                + "\"devices\":[],\"shakeable\":false,\"toneAllow\":true}");
        CloudData.list(AppRun.cloud(), "urgentHelpConfigs").add(config);
        Activity main = openRoom101(launcher);
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppRun.tap(AppRun.find(screen(main), "Ask for help"));
        UrgentHelpSendMsgDialogActivity send = (UrgentHelpSendMsgDialogActivity) AppRun.next(main);
        View dialog = screen(send);
        locate(send, locations, "18 Maple Road, Building 1");
        AppRun.waitUntil(() -> AppRun.find(dialog, "18 Maple Road, Building 1") != null && AppRun.find(dialog, "Li Na") != null);
        // the alarm tone has loaded; Li Na is called first, then help is asked for
        Field pool = unnamed.LoadingDialog.class.getDeclaredField("mSoundPool");
        pool.setAccessible(true);
        Shadows.shadowOf((android.media.SoundPool) pool.get(send.loadingDialog)).notifyResourceLoaded(R.raw.help, true);
        AppRun.tap(AppRun.find(dialog, "Li Na"));
        // A tap on the chosen contact starts a dial intent, and the send that follows must still
        // reach the confirmation.
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(send).getNextStartedActivity().getAction());
        AppRun.tap(AppRun.find(dialog, "Send"));
        AppRun.waitUntil(() -> AppRun.find(dialog, "Help is on its way: your contacts and the property were told") != null);
    }

    @Test
    public void withoutTheLocationPermissionTheDialogAsksForItAndCannotSend() throws Exception {
        Activity main = openRoom101(AppRun.launch());
        Application app = RuntimeEnvironment.getApplication();
        // Denied permissions mean the dialog gets no fix, so it shows the tip and keeps Send
        // disabled.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppRun.tap(AppRun.find(screen(main), "Ask for help"));
        Activity send = AppRun.next(main);
        View dialog = screen(send);
        AppRun.waitUntil(() -> AppRun.find(dialog, "Your location will not be sent") != null);
        assertFalse(AppRun.find(dialog, "Send").isEnabled());
        // its link leads to the app's settings, where the permission is given
        AppRun.tap(send.findViewById(R.id.tv_location_tip));
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Shadows.shadowOf(send).getNextStartedActivity().getAction());
    }

    @Test
    public void theSettingsSaveTheContactsShakingAndTheDevicesThatAskForHelp() throws Exception {
        MainActivity launcher = AppRun.launch();
        noSettings();
        Activity main = openRoom101(launcher);
        View home = screen(main);
        AppRun.tap(AppRun.find(home, "Settings"));
        Activity settings = AppRun.next(main);
        View page = screen(settings);
        // A ViewModelProvider on the settings activity draws from the same store the screen uses.
        // The test can therefore wait until members and config have both loaded before it taps.
        UrgentHelpSettingViewModel model = new ViewModelProvider((ViewModelStoreOwner) settings).get(UrgentHelpSettingViewModel.class);
        AppRun.waitUntil(() -> model.members.getValue() != null && model.config.getValue() != null);

        AppRun.tap(page.findViewById(R.id.rl_contants));
        AlertDialog members = ShadowAlertDialog.getLatestAlertDialog();
        // nobody chosen: a tip, and the choice stays open
        members.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Choose one contact at least", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused confirm keeps the dialog showing, so the same dialog takes the ticks below.
        assertTrue(members.isShowing());
        AppRun.tap(AppRun.find(screen(members), "Wang Lin"));
        AppRun.tap(AppRun.find(screen(members), "Li Na"));
        // each member with their number, Chen Bo further down
        RecyclerView list = members.findViewById(R.id.rv_member_list);
        // The list is scrolled one position at a time until Chen Bo's row is bound or the list
        // ends, because rows out of view have no views to find.
        for (int i = 0; i < list.getAdapter().getItemCount() && AppRun.find(screen(members), "Chen Bo") == null; i++) {
            list.scrollToPosition(i);
        }
        assertNotNull(AppRun.find(screen(members), "13800000006"));
        AppRun.tap(AppRun.find(screen(members), "Chen Bo"));
        members.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The chosen names are joined with 、 in the order they were ticked.
        AppRun.waitUntil(() -> AppRun.find(page, "Wang Lin、Li Na、Chen Bo") != null);

        // shaking on: the home screen hears of it
        AppRun.tap(page.findViewById(R.id.sbtn_shake));
        // Turning shaking on changes the home screen that is already open beneath, without
        // reopening it.
        AppRun.waitUntil(() -> AppRun.find(home, "Shake your phone to ask for help") != null);

        // the smoke detector chosen from the house's devices
        AppRun.tap(page.findViewById(R.id.rl_devices));
        Activity devices = AppRun.next(settings);
        AppRun.tap(screen(devices).findViewById(R.id.add_device));
        Activity choose = AppRun.next(devices);
        AppRun.waitUntil(() -> AppRun.find(screen(choose), "Smoke detector") != null);
        // The choice screen has one page for all devices, then one per room of the house.
        assertTrue(AppRun.texts(screen(choose)).containsAll(java.util.Arrays.asList("All", "Living Room", "Bedroom")));
        AppRun.tap(AppRun.find(screen(choose), "Smoke detector"));
        assertTrue(AppRun.texts(screen(choose)).contains("Chosen 1"));
        // Going back finishes the choice screen with the chosen device. result() then hands that
        // result to the devices screen by hand, and again to settings after Save.
        choose.onBackPressed();
        result(choose, devices);
        AppRun.waitUntil(() -> AppRun.find(screen(devices), "Smoke detector") != null);
        AppRun.tap(AppRun.find(screen(devices), "Save"));
        // Save finishes the devices screen once the cloud has accepted the list.
        AppRun.waitUntil(devices::isFinishing);
        result(devices, settings);

        // read back from the cloud
        AppRun.waitUntil(() -> AppRun.find(page, "1 devices") != null);
        assertTrue(AppRun.texts(page).contains("Wang Lin、Li Na、Chen Bo"));
        assertTrue(((android.widget.CompoundButton) page.findViewById(R.id.sbtn_shake)).isChecked());
    }

    @Test
    public void theRecordsPageThroughTheHousesCallsByMonth() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        // only the calls the data file starts with
        CloudData.list(AppRun.cloud(), "urgentHelpRecords").removeIf(call -> !((JSONObject) call).getString("recordId").startsWith("uh"));
        // the services tab's entry opens urgent help for the current house
        View tab = screen(launcher);
        AppRun.waitUntil(() -> AppRun.find(tab, "Urgent help") != null);
        AppRun.tap(AppRun.find(tab, "Urgent help"));
        Activity current = AppRun.next(launcher);
        assertTrue(current instanceof UrgentHelpMainActivity);
        // The services entry passes the current house's project, p1001, to the urgent help screen.
        assertEquals("p1001", current.getIntent().getStringExtra("project_id"));
        // Finishing this screen lets openRoom101 start again from the launcher.
        current.finish();

        Activity main = openRoom101(launcher);
        AppRun.tap(AppRun.find(screen(main), "More"));
        Activity records = AppRun.next(main);
        View page = screen(records);
        RecyclerView list = page.findViewById(R.id.help_record_list);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // ten calls from January 2026 back to May 2025, each month under its heading
        assertEquals(18, list.getAdapter().getItemCount());
        assertTrue(AppRun.texts(page).containsAll(java.util.Arrays.asList("January", "This year",
                "Your family member Li Na asked for help", "1 Maple Road, Hangzhou", "138****0002")));
        // the newest call's map link
        assertEquals("google.navigation:q=30.2741,120.1551&mode=d", navigate(records, page).getData().toString());

        // the end of the list brings the last call, in April 2025
        list.scrollToPosition(14);
        // This wait's condition holds at once. It gives the layout a turn to run before the drag.
        AppRun.waitUntil(() -> true);
        dragUp(list);
        // Reaching the end loads the next page: one more call and its month heading bring the
        // count from 18 to 20.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void theDevicesToChooseFromPageThroughEveryRoomOfTheHouseAndBack() throws Exception {
        // a third room, so that the first page's list is let go while the last is shown
        // the first house (gid 1001) is the current one
        JSONArray rooms = CloudData.list(AppRun.cloud(), "houses").getJSONObject(0).getJSONArray("rooms");
        // Study takes displayOrder 2 and is put back out of the house in finally.
        JSONObject study = JSONObject.parseObject("{\"roomId\": 13, \"name\": \"Study\", \"displayOrder\": 2}");
        rooms.add(study);
        try {
            Activity main = openRoom101(AppRun.launch());
            AppRun.tap(AppRun.find(screen(main), "Settings"));
            Activity settings = AppRun.next(main);
            UrgentHelpSettingViewModel model = new ViewModelProvider((ViewModelStoreOwner) settings).get(UrgentHelpSettingViewModel.class);
            // The device entry is tapped only after members and config have loaded, as in the
            // settings test.
            AppRun.waitUntil(() -> model.members.getValue() != null && model.config.getValue() != null);
            AppRun.tap(screen(settings).findViewById(R.id.rl_devices));
            Activity devices = AppRun.next(settings);
            AppRun.tap(screen(devices).findViewById(R.id.add_device));
            Activity choose = AppRun.next(devices);
            AppRun.waitUntil(() -> AppRun.find(screen(choose), "Study") != null);
            ViewPager pages = choose.findViewById(R.id.swipe_target);
            // The pages are All, Living Room, Bedroom and Study, so index 3 is the last. Jumping
            // there without animation and then back to 0 makes the first page show its list again,
            // and it must still list the smoke detector.
            pages.setCurrentItem(3, false);
            ShadowLooper.idleMainLooper();
            pages.setCurrentItem(0, false);
            AppRun.waitUntil(() -> AppRun.find(screen(choose), "Smoke detector") != null);
        } finally {
            rooms.remove(study);
        }
    }

    @Test
    public void anAlarmFromTheHouseShowsWhoAskedAndLooksAtTheirCalls() throws Exception {
        MainActivity launcher = AppRun.launch();
        // a message of another kind shows nothing
        alarm("community_house_security");
        // A wait that holds at once gives the delivered message its chance to show a dialog before
        // the null check.
        AppRun.waitUntil(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        alarm("community_urgent_help");
        AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog alarm = ShadowAlertDialog.getLatestAlertDialog();
        // The alert names the family member from the template's deviceName.
        assertTrue(AppRun.texts(screen(alarm)).contains("Family member Li Na"));
        AppRun.tap(AppRun.find(screen(alarm), "Look"));
        Activity main = AppRun.next(launcher);
        // "Look" closes the alert and opens urgent help with the room and home from the alarm's
        // cloud params.
        assertFalse(alarm.isShowing());
        // the house the alarm came from, with its calls
        assertEquals("r1101", main.getIntent().getStringExtra("room_id"));
        assertEquals("1001", main.getIntent().getStringExtra("homeId"));
        AppRun.waitUntil(() -> AppRun.find(screen(main), "More") != null);
    }

    @Test
    public void anUrgentHelpPushIsANotificationThatOpensTheHousesUrgentHelp() throws Exception {
        AppRun.launch();
        // The push's link names the project, room and home that the tapped notification must lead
        // to.
        PushService.deliver("{\"messageType\":\"community_urgent_help\",\"msgId\":\"u1\",\"title\":\"Urgent help\","
                + "\"content\":\"Li Na asked for help\","
                + "\"link\":\"tuyaSmart://community_urgent_help?projectId=p1001&roomId=r1101&homeId=1001\"}");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.waitUntil(() -> !Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
        Notification notification = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        // The notification's saved intent carries the url of the home's route,
        // "community_urgent_help_home", rather than the push's own link.
        assertEquals("tuyaSmart://community_urgent_help_home", tap.getStringExtra("url"));
        // the tap goes through the home's route to urgent help for the house the push names
        Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves which activity the saved intent targets, and Robolectric
        // builds and sets up that activity, as a tap on the notification would start it.
        String screenName = app.getPackageManager().resolveActivity(tap, 0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Activity router = Robolectric.buildActivity((Class<Activity>) Class.forName(screenName), tap).setup().get();
        // That activity forwards to UrgentHelpMainActivity, carrying room r1101 from the push's
        // link.
        Activity main = AppRun.next(router);
        assertTrue(main instanceof UrgentHelpMainActivity);
        assertEquals("r1101", main.getIntent().getStringExtra("room_id"));
        AppRun.waitUntil(() -> AppRun.find(screen(main), "More") != null);
    }

    /** Each test waits for the cloud's last answers, so that it leaves no loading dialog to the tests after it. */
    @After
    public void noLoadingLeft() throws Exception {
        // The shared loading dialog sits in LoadingDialogUtils' static field "dialog", read by
        // reflection with no instance.
        Field loading = LoadingDialogUtils.class.getDeclaredField("dialog");
        loading.setAccessible(true);
        AppRun.waitUntil(() -> {
            try {
                // The lambda cannot throw the checked IllegalAccessException, so it is rethrown
                // below as an AssertionError that fails the test.
                Dialog dialog = (Dialog) loading.get(null);
                // No dialog and a hidden dialog both count as nothing left loading.
                return dialog == null || !dialog.isShowing();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A finger drags the list up and lets go, slowly enough not to fling it. */
    private static void dragUp(View list) {
        // The finger goes down at y 400 at time now. Moves follow every 20 pixels from 380 to 0,
        // stamped now+1020 to now+1400, and the lift comes at now+5000, so the 3.6 second still
        // pause gives the list no recent motion to fling with.
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 0; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000 + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 5000, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    /** The broker pushes an alarm of the kind to the resident's channel. */
    private static void alarm(String kind) {
        ((LocalMqttChannel) TuyaHomeSdk.getMqttChannelInstance())
                .deliver(new MqttMessageBean(852, JSONObject.parseObject(String.format(ALARM, kind))));
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View screen(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The resident has no urgent help settings for Room 101 yet. */
    private static void noSettings() throws Exception {
        JSONArray configs = CloudData.list(AppRun.cloud(), "urgentHelpConfigs");
        if (configs != null) {
            // configs may be null, in which case there is nothing to clear. Otherwise only r1101
            // entries are removed and other rooms keep theirs.
            configs.removeIf(config -> "r1101".equals(((JSONObject) config).getString("roomId")));
        }
    }

    /** Urgent help for the resident's Room 101 (house 1001), as the services tab opens it. */
    private static Activity openRoom101(MainActivity launcher) throws Exception {
        // StartTest.open starts the "community_urgent_help" route for house 1001, project p1001
        // and room r1101. Waiting for More means the screen is ready for taps.
        Activity main = StartTest.open(launcher, "community_urgent_help", 1001, "p1001", "r1101");
        AppRun.waitUntil(() -> AppRun.find(screen(main), "More") != null);
        return main;
    }

    /** The phone finds itself where the geocoder calls the address. */
    private static void locate(UrgentHelpSendMsgDialogActivity send, LocationManager locations, String address)
            throws Exception {
        // The geocoder is a private field of MapPresenter. Its shadow is told to answer a reverse
        // lookup with one Address whose first line is the given text.
        Field geocoder = MapPresenter.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        Address found = new Address(Locale.getDefault());
        found.setAddressLine(0, address);
        Shadows.shadowOf((Geocoder) geocoder.get(send.mapPresenter)).setFromLocation(Collections.singletonList(found));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // These coordinates are the ones the first test expects in its map link.
        fix.setLatitude(30.2702);
        fix.setLongitude(120.1503);
        fix.setTime(System.currentTimeMillis());
        // The shadow location manager hands the fix to the listeners registered with it.
        Shadows.shadowOf(locations).simulateLocation(fix);
    }

    /** Taps the first call's map link with a map app installed: the intent it starts. */
    private static Intent navigate(Activity activity, View page) {
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        // Installing a package under the maps package name gives the Navigate choice an app to
        // offer, and item 0 of its dialog is then picked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        AppRun.tap(AppRun.find(page, "Navigate"));
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        // The assertion fails the calling test if the tap started no activity.
        assertNotNull(intent);
        return intent;
    }

    /** Hands the result the finished screen set to the screen that started it. */
    private static void result(Activity finished, Activity starter) {
        // receiveResult takes the request intent first. The finished activity's own intent is the
        // one its starter launched it with, so it is passed in that role, followed by the finished
        // activity's result code and data.
        Shadows.shadowOf(starter).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
    }
}
