/*
 * Drives the visitor shortcut under Robolectric in two cases. In the first, a cold start has the
 * shortcut screen route through the router and the home screen, then open the visitor form. In the
 * second, the community's visitor service is marked as not open, so the shortcut shows a tip and
 * closes on OK. The first test builds the shortcut's intent from the visitor_shortcuts XML
 * resource. The second edits the visitor service entry in the cloud data and restores it in a
 * finally block, so later tests again find the service open.
 */
package com.tuya.community.visitor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;


import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.R;
import com.community.app.RouterActivity;
import com.community.cloud.CloudData;
import com.tuya.community.visitor.view.activity.VisitorInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

import java.util.concurrent.TimeUnit;

import unnamed.Router;

/** The launcher's visitor shortcut: the form where the community has the service open, else a tip. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h900dp")
public class VisitorShortcutTest {

    @Test
    public void theShortcutStartsTheAppAndOpensTheForm() throws Exception {
        // The cloud is obtained before the shortcut activity is built; its return value is not
        // needed in this test.
        AppRun.cloud();
        // setup() runs create, start and resume, so by the time it returns the shortcut has
        // already asked to start its route.
        Activity shortcut = Robolectric.buildActivity(EmptyVisitorRouterMainActivity.class, shortcutIntent()).setup().get();
        // no home screen yet: it asks the router for its route, and the system starts the screen that answers
        Intent route = Shadows.shadowOf(shortcut).getNextStartedActivity();
        // The router class is resolved from the package manager rather than named, so the test
        // follows whichever activity answers the route intent; the cast is unchecked because only
        // a class name comes back.
        @SuppressWarnings("unchecked")
        Class<Activity> routerClass = (Class<Activity>) Class.forName(shortcut.getPackageManager()
                .resolveActivity(route, 0).activityInfo.name);
        // the router opens the home screen, then the shortcut's route once the resident is signed in
        Activity router = Robolectric.buildActivity(routerClass, route).setup().get();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity below
        // can take the same one once it targets the shortcut screen again.
        AppRun.waitUntil(() -> Shadows.shadowOf(router).peekNextStartedActivity().getComponent().getClassName()
                .equals(EmptyVisitorRouterMainActivity.class.getName()));
        // Taking this intent lets AppRun.next read the start after it, which must be the home
        // screen.
        Intent again = Shadows.shadowOf(router).getNextStartedActivity();
        assertEquals(MainActivity.class, AppRun.next(router).getClass());
        // The router's intent is played on a fresh shortcut screen, as the system would start it
        // once the resident is signed in.
        Activity check = Robolectric.buildActivity(EmptyVisitorRouterMainActivity.class, again).setup().get();

        // A second of main-looper time lets the shortcut's posted work run before its next start
        // is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Activity form = AppRun.next(check);
        assertEquals(VisitorInfoActivity.class, form.getClass());
        // The form counts as loaded once the resident's name and phone appear in its view tree.
        AppRun.waitUntil(() -> AppRun.find(form.getWindow().getDecorView(), "Wang Lin,13800000001") != null);
        // The shortcut screen closes itself after handing over to the form.
        assertTrue(check.isFinishing());
    }

    @Test
    public void aServiceTheCommunityHasNotOpenedGivesATip() throws Exception {
        MainActivity launcher = AppRun.launch();
        // visitorService returns the entry held in the cloud data list, so setting bizStatus to 1
        // changes what the app reads next.
        JSONObject visitors = visitorService();
        visitors.put("bizStatus", 1);
        try {
            // Opened from a running launcher rather than a cold start, so the tip path is reached
            // directly.
            Router.open(launcher, "visitor_shortcuts_route");
            Activity shortcut = AppRun.next(launcher);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Both a dialog and its tip text are required, so an unrelated dialog shown earlier
            // cannot end the wait.
            AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && AppRun.find(ShadowDialog.getLatestDialog()
                    .getWindow().getDecorView(), "This service is not open in your community yet") != null);
            // The shortcut screen stays open while the tip is shown.
            assertTrue(!shortcut.isFinishing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(shortcut.isFinishing());
            Intent i = Shadows.shadowOf(shortcut).getNextStartedActivity();
            // Passes only when OK starts no screen; when one was started, the message lists the
            // intent and its extras.
            assertNull(i == null ? "" : i.toString() + i.getExtras(), i);
        } finally {
            // Runs even when an assertion fails, so the service reads as open again for later
            // tests.
            visitors.put("bizStatus", 2);
        }
    }

    /** The intent of the visitor shortcut that the launcher screen declares. */
    private static Intent shortcutIntent() throws Exception {
        // Reads the same XML resource the launcher declares, so the test follows any change to the
        // shortcut.
        XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.visitor_shortcuts);
        String ns = "http://schemas.android.com/apk/res/android";
        // The loop body is empty because next() itself advances the parser; it stops at the first
        // intent start tag.
        while (xml.next() != XmlPullParser.START_TAG || !"intent".equals(xml.getName())) {
        }
        // An explicit intent is built from the tag's action, targetPackage and targetClass
        // attributes, all read in the Android attribute namespace.
        return new Intent(xml.getAttributeValue(ns, "action")).setClassName(xml.getAttributeValue(ns, "targetPackage"),
                xml.getAttributeValue(ns, "targetClass"));
    }

    /**
     * Walks serviceTypes and then their communityServiceList in the first project, and returns the
     * first entry whose link is community_service_visitors.
     */
    private static JSONObject visitorService() throws Exception {
        for (Object type : CloudData.list(AppRun.cloud(), "projects").getJSONObject(0).getJSONArray("serviceTypes")) {
            for (Object service : ((JSONObject) type).getJSONArray("communityServiceList")) {
                if ("community_service_visitors".equals(((JSONObject) service).getString("link"))) {
                    return (JSONObject) service;
                }
            }
        }
        // Fails the calling test outright when the cloud data holds no visitor service.
        throw new AssertionError("no visitor service");
    }
}
