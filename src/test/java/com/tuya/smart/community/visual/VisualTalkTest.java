/*
 * Tests door-station calls from the app's start under Robolectric. Door bell messages go in
 * through the local MQTT channel and a push payload through PushService, and each test follows the
 * talk page the app starts for them. Steps shared with the other intercom tests come from
 * IntercomSteps: loading the house's devices, delivering a door bell, answering and hanging up.
 * The cloud's records are read back through CloudData to check what the app sent, and dialogText
 * finds text in the latest dialog while it is still showing.
 */
package com.tuya.smart.community.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.tuya.smart.community.visual.IntercomSteps.answerDoorCall;
import static com.tuya.smart.community.visual.IntercomSteps.doorbell;
import static com.tuya.smart.community.visual.IntercomSteps.hangUp;
import static com.tuya.smart.community.visual.IntercomSteps.loadHomeDevices;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.community.app.MainActivity;
import com.community.camera.LocalCameras;
import com.community.app.RouterActivity;
import com.community.cloud.CloudData;
import com.tuya.community.visualtalk.ui.R;
import com.community.app.AppRun;
import com.community.push.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


/** A door call over MQTT, from the app's start: the signed-in resident's channel hears it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VisualTalkTest {

    @Test
    public void aDoorbellCallOpensTheAnswerPageWhereTheResidentTalksOpensTheDoorAndHangsUp() throws Exception {
        MainActivity launcher = AppRun.launch();
        loadHomeDevices();

        // another kind of message, and a call from a device the house does not have: nothing opens
        doorbell("dc_other", 1, "dev_cam_1");
        // Both messages are delivered before the check, so one peek covers them: neither started
        // an activity.
        doorbell("dc_doorbell", 1, "dev_unknown");
        assertNull(Shadows.shadowOf(launcher).peekNextStartedActivity());

        // With the doorbell kind and the house's device, this third message is the one that opens
        // the answer page.
        doorbell("dc_doorbell", 1, "dev_cam_1");
        Activity talk = AppRun.next(launcher);
        View screen = talk.getWindow().getDecorView();
        // the door station's picture plays, and the page offers to answer
        AppRun.waitUntil(() -> talk.findViewById(R.id.camera_loading_img).getVisibility() == View.GONE);
        assertTrue(AppRun.texts(screen).contains("A visitor is calling from the door"));

        // The microphone permission is granted before Answer is tapped, as answerDoorCall also
        // does.
        Shadows.shadowOf(talk.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppRun.tap(AppRun.find(screen, "Answer"));
        AppRun.waitUntil(() -> AppRun.find(screen, "Open door") != null);
        assertTrue(AppRun.texts(screen).contains("Hang up"));

        // the station lets this room open it once in a call
        AppRun.tap(AppRun.find(screen, "Open door"));
        AppRun.waitUntil(() -> "The door is open".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap within the same call gets the too-often toast instead of opening.
        AppRun.tap(AppRun.find(screen, "Open door"));
        AppRun.waitUntil(() -> "The door was opened too often in this call".equals(ShadowToast.getTextOfLatestToast()));

        hangUp(talk);
        // The newest intercom record is the last element of the list, and it must name the station
        // that called.
        JSONArray records = CloudData.list(AppRun.cloud(), "intercomRecords");
        assertEquals("dev_cam_1", records.getJSONObject(records.size() - 1).getString("deviceId"));

        // the station's next call may open the door again
        Activity next = answerDoorCall(launcher);
        AppRun.tap(AppRun.find(next.getWindow().getDecorView(), "Open door"));
        AppRun.waitUntil(() -> "The door is open".equals(ShadowToast.getTextOfLatestToast()));
        hangUp(next);
    }

    @Test
    public void aCallFromAStationWhosePictureCannotConnectSaysSoAndOffersToRetry() throws Exception {
        MainActivity launcher = AppRun.launch();
        loadHomeDevices();
        // LocalCameras holds shared state, so the finally block puts the camera back online for
        // the tests that follow.
        LocalCameras.get("dev_cam_1").online = false;
        try {
            doorbell("dc_doorbell", 1, "dev_cam_1");
            Activity talk = AppRun.next(launcher);
            // The expected text holds a line break between its two parts.
            AppRun.waitUntil(() -> AppRun.find(talk.getWindow().getDecorView(),
                    "The picture could not be loaded\nTap to retry") != null);
        } finally {
            LocalCameras.get("dev_cam_1").online = true;
        }
    }

    /**
     * The format takes, in order, the message id, the send time in milliseconds written as a
     * string, the target address and the talk's sn. The device is fixed as dev_cam_1 and the
     * project as p1001.
     */
    private static final String PUSH = "{\"messageType\":\"callingcloudvideo\",\"msgId\":\"%s\",\"title\":\"Door call\","
            + "\"timestamp\":\"%d\",\"extra\":{\"devId\":\"dev_cam_1\",\"targetAddress\":\"%s\"},"
            + "\"link\":\"tuyaSmart://callingcloudvideo?sn=%s&projectId=p1001\"}";

    @Test
    public void aStationCalledFromTheDeviceListCallsBackByPushAndIsRejected() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        loadHomeDevices();
        View services = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(services, "Video intercom") != null);
        AppRun.tap(AppRun.find(services, "Video intercom"));
        // The stations are listed in one dialog. After waiting on one name, the dialog's root view
        // is read to check that the other two stations are in the same list.
        AppRun.waitUntil(() -> dialogText("North Gate door station") != null);
        assertTrue(AppRun.texts(dialogText("North Gate door station").getRootView())
                .containsAll(List.of("Building 1 Lobby door station", "Garage door station")));
        // The Garage station refuses the call with a toast, while North Gate accepts it.
        AppRun.tap(dialogText("Garage door station"));
        AppRun.waitUntil(() -> "The door station cannot be called now".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.tap(dialogText("North Gate door station"));
        AppRun.waitUntil(() -> "The door station is calling you…".equals(ShadowToast.getTextOfLatestToast()));
        // Accepting the call adds a talk to the cloud. Its sn, from the newest entry, goes into
        // the push links below so that they refer to this talk.
        JSONArray talks = CloudData.list(AppRun.cloud(), "intercomTalks");
        String sn = talks.getJSONObject(talks.size() - 1).getString("sn");
        // a second call while the station is in this talk is refused (a moment later: taps come one at a time)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.tap(AppRun.find(services, "Video intercom"));
        AppRun.waitUntil(() -> dialogText("North Gate door station") != null);
        AppRun.tap(dialogText("North Gate door station"));
        AppRun.waitUntil(() -> "The door station is in another talk".equals(ShadowToast.getTextOfLatestToast()));

        // the station's call comes by push: one sent a minute ago, or with no address, is dropped
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Application.NOTIFICATION_SERVICE);
        // Three pushes for the same talk: p1 is a minute old, p2 has an empty target address and
        // p3 is current. The single notification checked below must therefore be p3's.
        PushService.deliver(String.format(PUSH, "p1", System.currentTimeMillis() - 60_000, "r1101", sn));
        PushService.deliver(String.format(PUSH, "p2", System.currentTimeMillis(), "", sn));
        PushService.deliver(String.format(PUSH, "p3", System.currentTimeMillis(), "r1101", sn));
        // Waiting for the first notification and then asserting exactly one shows that the two
        // dropped pushes posted nothing.
        AppRun.waitUntil(() -> !Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());
        Notification call = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        // The notification's content intent carries the route in its url extra. Building
        // RouterActivity with that intent plays the user's tap.
        Intent tap = Shadows.shadowOf(call.contentIntent).getSavedIntent();
        assertEquals("tuyaSmart://community_visual_talk", tap.getStringExtra("url"));

        // tapped, it opens the talk page, which rings for the cloud's talk until it is rejected
        Activity router = Robolectric.buildActivity(RouterActivity.class, tap).setup().get();
        Activity talk = AppRun.next(router);
        View screen = talk.getWindow().getDecorView();
        AppRun.waitUntil(() -> talk.findViewById(R.id.camera_loading_img).getVisibility() == View.GONE);
        AppRun.tap(AppRun.find(screen, "Reject"));
        AppRun.waitUntil(talk::isFinishing);
        // The talks array read earlier is checked again, without a new read, for the status the
        // reject left on the newest talk, here "2".
        assertEquals("2", talks.getJSONObject(talks.size() - 1).getString("status"));

        // opened again, the page learns from the cloud that the call has ended
        Robolectric.buildActivity(talk.getClass(), talk.getIntent()).setup();
        AppRun.waitUntil(() -> dialogText("The call has ended") != null);
    }

    /**
     * Returns the view holding the text in the latest dialog. It returns null when there is no
     * dialog or it is no longer showing, so waitUntil can poll it until the dialog appears.
     */
    private static View dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : AppRun.find(dialog.getWindow().getDecorView(), text);
    }
}
