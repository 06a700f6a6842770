/*
 * Drives the launcher's community home tab in Robolectric against the cloud data that
 * AppRun.cloud() gives. launchHome waits until the announcement, the community name and the newest
 * recommendation are all drawn, and most tests start from it. The tests check what the tab shows,
 * which service taps start a screen and which only raise the not-open notice, and how the
 * recommendation list pages. Two tests edit the shared "projects" JSON that the app answers from,
 * and each puts it back in a finally block so later tests see the fixture unchanged.
 */
package com.tuya.smart.community.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.tuya.smart.community.home.activity.RecommendActivity;
import com.tuya.smart.community.router.CommunityRouter;
import com.tuya.smart.community.workorder.view.activity.CreateWorkOrderActivity;
import com.tuya.smart.uispecs.community.banner.LoopViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The community home tab, the app's first: the current house's community as the cloud has it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunityHomeTest {

    /** The launcher once the home tab shows the house's community and its newest announcement. */
    static MainActivity launchHome() throws Exception {
        MainActivity launcher = AppRun.launch();
        // All three texts are tested in the same poll, so the helper returns only once the
        // announcement, the community name and "Community news 12" are on screen together, not
        // just the first to arrive.
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "Lift maintenance in Building 2") != null
                && AppRun.find(launcher.getWindow().getDecorView(), "Maple Garden") != null
                && AppRun.find(launcher.getWindow().getDecorView(), "Community news 12") != null);
        return launcher;
    }

    @Test
    public void homeTabShowsTheCommunityAndAnOpenServiceOpens() throws Exception {
        MainActivity launcher = launchHome();
        View root = launcher.getWindow().getDecorView();
        // The services grid loads on its own request, after the announcements.
        AppRun.waitUntil(() -> AppRun.find(root, "Phone book") != null);
        List<String> texts = AppRun.texts(root);
        // The joined list of texts is the failure message, so a missing entry shows what was drawn
        // instead; the recommendations expected are the three newest, 12 down to 10.
        assertTrue(texts.toString(), texts.containsAll(List.of("Maple Garden", "Maple Property Services",
                "Phone book", "Life payment", "Visitors", "Community news 12", "Community news 11", "Community news 10")));
        // A service that exists but is not meant for the home tab must stay off the grid.
        assertFalse("only the services shown on the home tab", texts.contains("Elevator control"));
        // The tab cuts the recommendations at three, so the fourth newest, number 9, is not drawn.
        assertFalse("three recommendations", texts.contains("Community news 9"));
        LoopViewPager banners = root.findViewById(R.id.loop_view_pager);
        // The banner adapter is set later than the texts, so the wait covers both a null adapter
        // and a count still short of two.
        AppRun.waitUntil(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);

        AppRun.tap(AppRun.find(root, "Phone book"));
        // AppRun.next gives the activity the launcher started; the phone book then loads its own
        // entries, hence the second wait.
        Activity phoneBook = AppRun.next(launcher);
        AppRun.waitUntil(() -> AppRun.find(phoneBook.getWindow().getDecorView(), "Property Office") != null);
    }

    @Test
    public void aServiceNotOpenInTheCommunityShowsTheNotice() throws Exception {
        MainActivity launcher = launchHome();
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "Life payment") != null);
        // Life payment is shown but not open in this community: the tap must raise the AlertDialog
        // with the notice, and no activity may start, which a null next started activity proves.
        AppRun.tap(AppRun.find(launcher.getWindow().getDecorView(), "Life payment"));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This service is not open in your community yet",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aCardWithoutALinkShowsTheNotice() throws Exception {
        MainActivity launcher = AppRun.launch();
        // A null link takes the same notice path as a closed service, and needs no home data, so
        // the plain launch is enough here.
        CommunityRouter.open(launcher, null);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This service is not open in your community yet",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aServiceThatTheServicesTabAnswersOpensFromTheHomeTabFirst() throws Exception {
        JSONObject repair = null;
        // Walks every service type of the first project and keeps the service whose link is the
        // work-order key; if several matched, the last would be kept.
        for (Object type : CloudData.list(AppRun.cloud(), "projects").getJSONObject(0).getJSONArray("serviceTypes")) {
            for (Object service : ((JSONObject) type).getJSONArray("communityServiceList")) {
                if ("community_service_work_order".equals(((JSONObject) service).getString("link"))) {
                    repair = (JSONObject) service;
                }
            }
        }
        // The flag edits the shared cloud JSON in place, which is what puts Repair on the home
        // grid; the finally block removes it again even when an assertion fails.
        repair.put("homeShow", true);
        try {
            MainActivity launcher = launchHome();
            AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "Repair") != null);
            AppRun.tap(AppRun.find(launcher.getWindow().getDecorView(), "Repair"));
            // The home tab's tap on this key must start CreateWorkOrderActivity.
            assertTrue(AppRun.next(launcher) instanceof CreateWorkOrderActivity);
        } finally {
            repair.remove("homeShow");
        }
    }

    @Test
    public void allRecommendationsComeInPagesOfTen() throws Exception {
        MainActivity launcher = launchHome();
        AppRun.tap(AppRun.find(launcher.getWindow().getDecorView(), "All"));
        Activity page = AppRun.next(launcher);
        assertTrue(page instanceof RecommendActivity);
        RecyclerView list = page.findViewById(R.id.rv_recommend);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // The first page holds ten recommendations plus one further adapter row, hence 10 + 1;
        // waiting for more than one row skips the moment when only that extra row exists.
        assertEquals(10 + 1, list.getAdapter().getItemCount());

        // Scrolling 5000 px reaches the end of the list, and two seconds of looper time let the
        // smooth scroll finish and the next page be asked for.
        list.smoothScrollBy(0, 5000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The fixture has twelve recommendations, so the second page adds the last two: 12 + 1
        // rows.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 12 + 1);
    }

    @Test
    public void anEmptyNextPageLeavesTheRecommendationsShown() throws Exception {
        JSONArray all = CloudData.list(AppRun.cloud(), "projects").getJSONObject(0).getJSONArray("recommendations");
        // A copy of the array's items, taken before any change, is what the finally block
        // restores.
        List<Object> before = new ArrayList<>(all);
        try {
            MainActivity launcher = launchHome();
            AppRun.tap(AppRun.find(launcher.getWindow().getDecorView(), "All"));
            Activity page = AppRun.next(launcher);
            RecyclerView list = page.findViewById(R.id.rv_recommend);
            AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 10 + 1);
            // two are taken down meanwhile: the second page comes back empty
            all.remove(0);
            // Twelve less two leaves ten, exactly what the first page already shows.
            all.remove(0);
            list.smoothScrollBy(0, 5000);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Dialog loading = ShadowDialog.getLatestDialog();
            // The load-more request shows a loading dialog; once it is gone the empty answer has
            // been handled and the list can be checked.
            AppRun.waitUntil(() -> !loading.isShowing());
            assertEquals(10 + 1, list.getAdapter().getItemCount());
            // The empty page must neither clear the ten rows already shown nor hide the list.
            assertEquals(View.VISIBLE, list.getVisibility());
        } finally {
            // Clearing and refilling the same JSONArray keeps the object the cloud holds, with the
            // original items in their original order.
            all.clear();
            all.addAll(before);
        }
    }
}
