/*
 * Checks how pushes given to PushService.deliver are routed by the app. Most tests first bring up
 * the launcher on its services tab and wait for "Repair", so the current house is known. They then
 * deliver a JSON message whose link names a route with its parameters, and read the screen that is
 * started next. The pushes are for work orders, car audits, surveys, points, family guard and
 * recommendations. A push for another project becomes a notification instead of a page. A push at
 * a cold start waits for the house and then starts its route on the application itself. The
 * notifications helper lets tests check that a page opened without any notification being posted.
 */
package com.tuya.community.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.CommunityApplication;
import com.community.app.MainActivity;
import com.community.push.PushService;
import com.tuya.smart.personal.PointsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;


/** Community pushes, handed to the app by the push service stand-in, open the pages they name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTest {

    /**
     * The %s is the link's projectId. p1001 is the launcher's project, and p1002 stands for
     * another one.
     */
    private static final String WORK_ORDER_PUSH = "{\"messageType\":\"community_work_order\",\"msgId\":\"m1\","
            + "\"title\":\"Repair\",\"content\":\"Your repair is being handled\","
            + "\"link\":\"tuyaSmart://community_work_order?projectId=%s&workOrderId=WO1002&orderStatus=Processing\"}";

    /** The launcher once it lists the current house's services, so the house is known. */
    private static MainActivity launch() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        // "Repair" shows once the services of the current house are listed, which is when pushes
        // can be routed to pages.
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "Repair") != null);
        return launcher;
    }

    /**
     * Returns the root view whose texts the tests search.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void aWorkOrderPushOpensTheOrderWhileTheAppRuns() throws Exception {
        MainActivity launcher = launch();
        // Delivered while the launcher is up, for the current project, so a page opens directly.
        PushService.deliver(String.format(WORK_ORDER_PUSH, "p1001"));
        AppRun.waitUntil(() -> Shadows.shadowOf(launcher).peekNextStartedActivity() != null);
        View detail = screen(AppRun.next(launcher));
        AppRun.waitUntil(() -> AppRun.find(detail, "The bathroom drain is blocked") != null);
        assertTrue(AppRun.texts(detail).contains("Repairer Li Qiang"));
        // opened as a page: no notification for it
        assertEquals(0, Shadows.shadowOf(notifications()).size());
    }

    @Test
    public void aCarAuditPushOpensMyCarsWithTheCarsState() throws Exception {
        MainActivity launcher = launch();
        // This link carries auditStatus=2 and refuseReason=unclear, and the screen is expected to
        // show "The licence photo is unclear".
        PushService.deliver("{\"messageType\":\"communitycarvertify\",\"msgId\":\"m2\",\"title\":\"Car review\","
                + "\"link\":\"tuyaSmart://communitycarvertify?blockId=p1001&roomId=r1101&carNum=%E6%B5%99C24680"
                + "&residentCarId=rv3&auditStatus=2&refuseReason=unclear\"}");
        AppRun.waitUntil(() -> Shadows.shadowOf(launcher).peekNextStartedActivity() != null);
        View cars = screen(AppRun.next(launcher));
        AppRun.waitUntil(() -> AppRun.find(cars, "浙C24680") != null);
        assertTrue(AppRun.texts(cars).contains("The licence photo is unclear"));
    }

    @Test
    public void aCarAuditPushWithoutItsStatusStillOpensMyCars() throws Exception {
        MainActivity launcher = launch();
        // The same kind of push without auditStatus or a refusal reason still leads to the cars
        // screen.
        PushService.deliver("{\"messageType\":\"communitycarvertify\",\"msgId\":\"m7\",\"title\":\"Car review\","
                + "\"link\":\"tuyaSmart://communitycarvertify?blockId=p1001&roomId=r1101&carNum=%E6%B5%99A12345&residentCarId=rv1\"}");
        AppRun.waitUntil(() -> Shadows.shadowOf(launcher).peekNextStartedActivity() != null);
        View cars = screen(AppRun.next(launcher));
        AppRun.waitUntil(() -> AppRun.find(cars, "浙A12345") != null);
    }

    @Test
    public void surveyPointsAndFamilyGuardPushesOpenTheirPages() throws Exception {
        MainActivity launcher = launch();
        PushService.deliver("{\"messageType\":\"community_survey\",\"msgId\":\"m3\",\"title\":\"Survey\","
                + "\"link\":\"tuyaSmart://community_survey?projectId=p1001&roomId=q7\"}");
        // on the community's web host, or the app's own until the home tab has had it from the cloud
        String survey = PointsTest.loadedUrl(AppRun.next(launcher));
        // Only the path and query are checked, because the host depends on when the push arrives.
        assertTrue(survey, survey.endsWith("/survey?projectId=p1001&roomId=q7"));

        PushService.deliver("{\"messageType\":\"points\",\"msgId\":\"m4\",\"title\":\"Points\","
                + "\"link\":\"tuyaSmart://points?blockId=p1001&treeId=r1101\"}");
        // Points pages are checked against the fixed page URL that PointsTest holds.
        assertEquals(PointsTest.POINTS_PAGE, PointsTest.loadedUrl(AppRun.next(launcher)));

        // This guard push has no guarded member ids, and it still opens the guard's notices.
        PushService.deliver("{\"messageType\":\"familyguardrecord\",\"msgId\":\"m5\",\"title\":\"Family guard\","
                + "\"link\":\"tuyaSmart://familyguardrecord?blockId=p1001&roomId=r1101&guardConfigId=g7001\"}");
        View guard = screen(AppRun.next(launcher));
        AppRun.waitUntil(() -> AppRun.find(guard, "Li Na left home (3)") != null);
        // None of the three pushes above posted a notification.
        assertEquals(0, Shadows.shadowOf(notifications()).size());
    }

    @Test
    public void aRecommendationPushOpensItsWebPage() throws Exception {
        MainActivity launcher = launch();
        PushService.deliver("{\"messageType\":\"community_recommendation\",\"msgId\":\"m6\",\"title\":\"News\","
                + "\"link\":\"tuyaSmart://community_recommendation?projectId=p1001&recommendationId=r9&contentSource=2"
                + "&title=Fair&contentUrl=https%3A%2F%2Fnews.example%2Ffair\"}");
        // The loaded page is the contentUrl from the link, percent-decoded.
        assertEquals("https://news.example/fair", PointsTest.loadedUrl(AppRun.next(launcher)));
    }

    @Test
    public void aPushForAnotherProjectOpensNoPage() throws Exception {
        MainActivity launcher = launch();
        // Delivers the work order push for project p1002, not the current p1001.
        PushService.deliver(String.format(WORK_ORDER_PUSH, "p1002"));
        AppRun.waitUntil(() -> !Shadows.shadowOf(notifications()).getAllNotifications().isEmpty());
        // No page opens for it. The notification that the wait just saw is the only result.
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
        // its notification leads to the message centre, not to the order
        Notification notification = Shadows.shadowOf(notifications()).getAllNotifications().get(0);
        // The notification's content intent carries a url extra that points to the message centre.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("tuyaSmart://messageCenter", tap.getStringExtra("url"));
    }

    @Test
    public void aPushAtAColdStartOpensItsPageOnceTheHouseIsKnown() throws Exception {
        AppRun.cloud();
        // No launcher is started here, so the started route is read from the application itself.
        CommunityApplication app = (CommunityApplication) RuntimeEnvironment.getApplication();

        // no screen yet, the app still signing in: the push waits for the house, then starts the route it names
        PushService.deliver(String.format(WORK_ORDER_PUSH, "p1001"));
        // The push link names community_work_order, but the intent that gets started carries the
        // work order detail route.
        AppRun.waitUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent route = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("tuyaSmart://community_work_order_detail", route.getStringExtra("url"));

        // the system starts the screen that answers the route intent
        String screenName = app.getPackageManager().resolveActivity(route, 0).activityInfo.name;
        // Builds the resolved class with the route intent and runs it through setup, so it handles
        // the intent as a screen the system started would.
        @SuppressWarnings("unchecked")
        Activity router = Robolectric.buildActivity((Class<Activity>) Class.forName(screenName), route).setup().get();
        View detail = screen(AppRun.next(router));
        AppRun.waitUntil(() -> AppRun.find(detail, "The bathroom drain is blocked") != null);
    }

    /**
     * Returns the application's NotificationManager, whose shadow lists the notifications posted.
     */
    private static NotificationManager notifications() {
        Application app = RuntimeEnvironment.getApplication();
        return (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
    }
}
