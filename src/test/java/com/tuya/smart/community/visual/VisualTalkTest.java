package com.tuya.smart.community.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.push.PushService;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseRouteHandler;
import unnamed.Router;

/** A door call over MQTT, from the app's start: the signed-in resident's channel hears it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VisualTalkTest {

    private static final String DOORBELL = "{\"data\":{\"reqType\":\"%s\",\"cloudParams\":{\"type\":%d,"
            + "\"deviceId\":\"%s\",\"sn\":\"sn-7\",\"targetAddress\":\"\"}}}";

    /** The answer page's route as the call asks for it (its screen is not in the build yet). */
    public static class AnswerRoute extends BaseRouteHandler {
        static final List<Bundle> calls = new ArrayList<>();

        @Override
        public void route(Context context, String urlPath, Bundle extras, int requestCode) {
            calls.add(extras);
        }
    }

    @Test
    public void aDoorbellCallFromAKnownDeviceAsksForTheAnswerPage() throws Exception {
        AppRun.launch();
        Router.register(AnswerRoute.class, "ROUTER_VISUAL_TALK_READY_ANSWER");
        List<HomeBean> loaded = new ArrayList<>();
        TuyaHomeSdk.newHomeInstance(1001).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                loaded.add(bean);
            }

            @Override
            public void onError(String code, String message) {
                throw new AssertionError(message);
            }
        });
        AppRun.waitUntil(() -> !loaded.isEmpty());

        // another kind of message, and a call from a device the house does not have: nothing
        call("dc_other", "dev_light_1");
        call("dc_doorbell", "dev_unknown");
        assertTrue(AnswerRoute.calls.isEmpty());

        call("dc_doorbell", "dev_light_1");
        assertEquals(1, AnswerRoute.calls.size());
        Bundle extras = AnswerRoute.calls.get(0);
        assertEquals("dev_light_1", extras.getString("devId"));
        assertEquals("sn-7", extras.getString("sn"));
        assertEquals("m1", extras.getString("msgId"));
        assertTrue(extras.getBoolean("from_mqtt"));
    }

    private static void call(String kind, String device) {
        ((LocalMqttChannel) TuyaHomeSdk.getMqttChannelInstance()).deliver(new MqttMessageBean(101,
                JSONObject.parseObject(String.format(DOORBELL, kind, 1, device)), "m1"));
    }

    private static final String PUSH = "{\"messageType\":\"callingcloudvideo\",\"msgId\":\"%s\",\"title\":\"Door call\","
            + "\"timestamp\":\"%d\",\"extra\":{\"devId\":\"vt_north_gate\",\"targetAddress\":\"%s\"},"
            + "\"link\":\"tuyaSmart://callingcloudvideo?sn=sn-9&projectId=p1001\"}";

    @Test
    public void aFreshDoorCallPushAsksForTheTalkPageAndAStaleOneIsDropped() throws Exception {
        AppRun.launchServices();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Application.NOTIFICATION_SERVICE);
        // sent a minute ago, or with no address: dropped
        PushService.deliver(String.format(PUSH, "p1", System.currentTimeMillis() - 60_000, "r1101"));
        PushService.deliver(String.format(PUSH, "p2", System.currentTimeMillis(), ""));
        PushService.deliver(String.format(PUSH, "p3", System.currentTimeMillis(), "r1101"));
        AppRun.waitUntil(() -> !Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());
        Notification call = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        Intent tap = Shadows.shadowOf(call.contentIntent).getSavedIntent();
        assertEquals("tuyaSmart://community_visual_talk", tap.getStringExtra("url"));
        Bundle params = tap.getBundleExtra("params");
        assertEquals("vt_north_gate", params.getString("devId"));
        assertEquals("sn-9", params.getString("sn"));
        assertEquals("p3", params.getString("msgId"));
    }
}
