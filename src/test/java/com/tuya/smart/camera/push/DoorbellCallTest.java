/*
 * Checks that a doorbell call opens the call page, whether it comes from a push given to
 * PushService or from a broadcast to DoorbellCallBroadcastReceiver. launch opens the app, enters
 * the smart home screen and waits until dev_cam_1 is known. The launcher then starts a router
 * intent carrying a "url" extra. call takes that intent, builds RouterActivity from it and returns
 * the page it goes on to open. The tests tap Answer, or wait, and check that the call page
 * finishes.
 */
package com.tuya.smart.camera.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.RouterActivity;
import com.community.push.PushService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.camera.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** A doorbell rings: its push (or a notification's action) opens the call with the picture of who rings. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoorbellCallTest {

    private static MainActivity launch() throws Exception {
        MainActivity launcher = AppRun.launch();
        AppRun.tap(AppRun.find(launcher.getWindow().getDecorView(), "Smart home"));
        AppRun.waitUntil(() -> TuyaHomeSdk.getDataInstance().getDeviceBean("dev_cam_1") != null);
        return launcher;
    }

    /** The call page that the router intent the app started opens. */
    private static Activity call(MainActivity launcher) throws Exception {
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with getNextStartedActivity.
        AppRun.waitUntil(() -> Shadows.shadowOf(launcher).peekNextStartedActivity() != null);
        Intent router = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals("tuyaSmart://camera_action", router.getStringExtra("url"));
        // setup() takes RouterActivity through create, start and resume, so it acts on the intent
        // before the page it opens is taken.
        return AppRun.next(Robolectric.buildActivity(RouterActivity.class, router).setup().get());
    }

    @Test
    public void aDoorbellPushShowsWhoRingsAndAnswerEndsTheCall() throws Exception {
        MainActivity launcher = launch();
        PushService.deliver("{\"messageType\":\"doorbell\",\"msgId\":\"d1\",\"title\":\"Doorbell\","
                + "\"content\":\"Someone is at the door\",\"devId\":\"dev_cam_1\",\"timestamp\":\"1796983200\"}");
        // The push names dev_cam_1, the camera that launch waited for.
        Activity call = call(launcher);
        View screen = call.getWindow().getDecorView();
        assertNotNull(AppRun.find(screen, "Door Camera"));
        ImageView picture = call.findViewById(R.id.iv_doorbell_picture);
        // The picture comes asynchronously, so the wait needs the view both visible and holding a
        // drawable.
        AppRun.waitUntil(() -> picture.getVisibility() == View.VISIBLE && picture.getDrawable() != null);
        AppRun.tap(AppRun.find(screen, "Answer"));
        // Answer ends this page at once, so there is no wait.
        assertTrue(call.isFinishing());
    }

    @Test
    public void answeringBeforeThePictureComesEndsTheCall() throws Exception {
        MainActivity launcher = launch();
        PushService.deliver("{\"messageType\":\"doorbell\",\"msgId\":\"d2\",\"title\":\"Doorbell\","
                + "\"content\":\"Someone is at the door\",\"devId\":\"dev_cam_1\",\"timestamp\":\"1796983260\"}");
        AppRun.waitUntil(() -> Shadows.shadowOf(launcher).peekNextStartedActivity() != null);
        // This does what call() does, but by hand, so the call page can be built below and Answer
        // tapped before any picture arrives.
        Activity router = Robolectric.buildActivity(RouterActivity.class, Shadows.shadowOf(launcher).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> Shadows.shadowOf(router).peekNextStartedActivity() != null);
        Intent page = Shadows.shadowOf(router).getNextStartedActivity();
        // the call page is up, and Answer is tapped before the camera has answered
        @SuppressWarnings("unchecked")
        Activity call = Robolectric.buildActivity((Class<Activity>) Class.forName(page.getComponent().getClassName()), page)
                .create().start().resume().get();
        AppRun.tap(AppRun.find(call.getWindow().getDecorView(), "Answer"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void aCallFromACameraNotInTheHomeClosesAtOnce() throws Exception {
        MainActivity launcher = launch();
        Bundle params = new Bundle();
        params.putString("messageType", "doorbell");
        // dev_cam_9 is a camera that is not in the home.
        params.putString("devId", "dev_cam_9");
        // The explicit component sends the broadcast to the receiver alone, with the call fields
        // under a "params" bundle as a notification action would carry them.
        Intent action = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), DoorbellCallBroadcastReceiver.class))
                .putExtra("params", params);
        RuntimeEnvironment.getApplication().sendBroadcast(action);
        Activity call = call(launcher);
        // Nothing is tapped; the page closes by itself.
        AppRun.waitUntil(call::isFinishing);
    }
}
