/*
 * Drives the launched app under Robolectric to check the points centre from two sides. Opening its
 * route key must load a fixed web address into the screen's WebView. Points messages delivered
 * through the local MQTT channel must raise a notification only when their blockId matches the
 * project id the app stores as current. The notice test waits for that stored id before delivering
 * anything, so both messages are judged against the same current house. loadedUrl reads the last
 * address the shadow WebView was asked to load.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.mqtt.LocalMqttChannel;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** The points centre: the community's points page on the web host the cloud names for it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PointsTest {

    /**
     * The query's blockId p1001 is the same project id the notice test waits for in the stored
     * room info, so this is the page for the current house.
     */
    public static final String POINTS_PAGE = "https://h5.maple-garden.example/subPackage/views/points/index"
            + "?blockId=p1001&treeId=r1101&supportTitle=1";

    @Test
    public void thePointsCentreOpensTheHousesPointsPage() throws Exception {
        MainActivity launcher = AppRun.launch();
        // the route key with the current house, as the services tab opens its links
        assertEquals(POINTS_PAGE, loadedUrl(StartTest.open(launcher, "point_center_main")));
    }

    @Test
    public void pointsEarnedInTheHousesCommunityShowANotice() throws Exception {
        AppRun.launch();
        Context app = RuntimeEnvironment.getApplication();
        // Nothing is delivered until the app has written currentProjectId, so both messages below
        // are compared against p1001 rather than against an unset value.
        AppRun.waitUntil(() -> "p1001".equals(app.getSharedPreferences("communityRoomInfo", Context.MODE_PRIVATE)
                .getString("currentProjectId", null)));
        List<Notification> shown = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // points of another community are not the resident's news here
        points("p2002", "Parcel picked up", 3);
        assertEquals(0, shown.size());
        points("p1001", "Rubbish sorted", 5);
        // The notification list is read again after the second delivery before it is counted.
        shown = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Rubbish sorted", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The body text is built from the message's value: value 5 gives "+5 points" and the
        // message title becomes the notification title.
        assertEquals("+5 points", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /** The broker pushes a points message of the community to the resident's channel. */
    private static void points(String blockId, String title, int value) {
        ((LocalMqttChannel) TuyaHomeSdk.getMqttChannelInstance()).deliver(new MqttMessageBean(855, JSONObject.parseObject(
                String.format("{\"data\":{\"reqType\":\"point\",\"cloudParams\":{\"blockId\":\"%s\",\"title\":\"%s\",\"value\":%d}}}",
                        blockId, title, value))));
    }

    /** The address the web page screen shows. */
    public static String loadedUrl(Activity page) {
        // The WebView must be the first child of the content view; a different layout makes this
        // cast fail.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records loadUrl calls without fetching anything, so the requested address can
        // be read with no network.
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }
}
