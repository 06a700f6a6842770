/*
 * Robolectric tests that drive the scene screens as a user would. Each test starts the app with
 * AppRun.launch and opens screens through Router routes or through taps on views found by their
 * text. It then waits with AppRun.waitUntil for the toast, dialog or list text that the cloud data
 * produce. Results are read from the latest toast or alert dialog, so a test resets those shadows
 * before the step it checks. Switching the current home through the family service changes what
 * later taps in the same test are allowed to do.
 */
package com.tuya.community.smarthome.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.tuya.community.smarthome.R;
import com.tuya.community.smarthome.scene.ui.community.list.activity.SceneListActivity;
import com.tuya.community.smarthome.scene.ui.community.sort.activity.CommunitySceneSortActivity;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceManager;

/** The house's scenes: running one by its route, the scene list with its two pages, and who may sort them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SceneTest {

    /** Runs a scene through the route others open, and waits for what the app tells the user. */
    private static String run(Activity from, String sceneId, String sceneName) {
        // Clearing the last toast first stops a toast from an earlier step from ending the wait
        // below, so each call returns only the answer this run produced.
        ShadowToast.reset();
        Bundle bundle = new Bundle();
        bundle.putString("sceneId", sceneId);
        bundle.putString("sceneName", sceneName);
        // The scene id and name travel as extras on the "community_execute_scene" route, and the
        // answer comes back as a toast: sc101 gives "Leave home ran".
        Router.open(new RouteRequest(from, "community_execute_scene").putExtras(bundle));
        AppRun.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aSceneRunsByItsRouteAndAWrongOneIsRefused() throws Exception {
        MainActivity launcher = AppRun.launch();
        assertEquals("Leave home ran", run(launcher, "sc101", "Leave home"));
        // sc999 matches no scene in the cloud data, so the route answers with a refusal toast and
        // runs nothing.
        assertEquals("No such scene", run(launcher, "sc999", "Nothing"));
        // a scene of a home the resident is not in
        assertEquals("No such home", run(launcher, "sc104", "Wake up"));
    }

    private static SceneListActivity openList(MainActivity launcher) throws Exception {
        Router.open(new RouteRequest(launcher, "community_scene_list"));
        // AppRun.next returns the activity the launcher started. Waiting for "Leave home" makes
        // sure the scenes have loaded before the caller looks at the list.
        SceneListActivity list = (SceneListActivity) AppRun.next(launcher);
        View root = list.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Leave home") != null);
        return list;
    }

    @Test
    public void theListRunsTapToRunScenesAndSwitchesAutomations() throws Exception {
        SceneListActivity list = openList(AppRun.launch());
        View root = list.getWindow().getDecorView();
        assertTrue(AppRun.texts(root).containsAll(java.util.List.of("Leave home", "Good night", "Door opens, light on")));
        ShadowToast.reset();
        // A tap on a tap-to-run scene in the list runs it at once and gives the same "… ran" toast
        // the route gives.
        AppRun.tap(AppRun.find(root, "Good night"));
        AppRun.waitUntil(() -> "Good night ran".equals(ShadowToast.getTextOfLatestToast()));

        ((ViewPager) list.findViewById(R.id.vp_scene_list)).setCurrentItem(1);
        // Page 1 of the pager holds the automations. The row is the title's parent, and its second
        // text is the switch state, so a tap on the row turns On to Off.
        View automation = (View) AppRun.find(root, "Door opens, light on").getParent();
        assertEquals("On", AppRun.texts(automation).get(1));
        AppRun.tap(automation);
        // The row is looked up again on every check, because the list may rebind it after the
        // change.
        AppRun.waitUntil(() -> AppRun.texts((View) AppRun.find(root, "Door opens, light on").getParent()).contains("Off"));
    }

    @Test
    public void theAdministratorSortsAndAMemberIsToldToAsk() throws Exception {
        MainActivity launcher = AppRun.launch();
        SceneListActivity list = openList(launcher);
        // For the home's administrator, Edit opens the sort screen, which the next lines expect.
        AppRun.tap(AppRun.find(list.getWindow().getDecorView(), "Edit"));
        Activity sort = AppRun.next(list);
        assertTrue(sort instanceof CommunitySceneSortActivity);
        View sortRoot = sort.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(sortRoot, "Good night") != null);
        // a tap moves a scene up one place
        AppRun.tap(AppRun.find(sortRoot, "Good night"));
        // Rows read as a name followed by its place, so after the tap Good night holds place 1 and
        // Leave home place 2.
        assertEquals(java.util.List.of("Good night", "1", "Leave home", "2"),
                AppRun.texts(sort.findViewById(R.id.rv_scene_sort)));

        // Home 1002 becomes current while the list stays open. Edit now shows an alert instead of
        // the sort screen, so the test waits for a dialog rather than an activity.
        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName())
                .setCurrentHome(1002, "Room 2101");
        AppRun.tap(AppRun.find(list.getWindow().getDecorView(), "Edit"));
        AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(AppRun.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                "Only the home's administrator can do this"));
    }

    @Test
    public void aShortcutRunsItsSceneAndAnUnreviewedHouseGetsAHint() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.tap(AppRun.find(root, "Smart home"));
        AppRun.waitUntil(() -> AppRun.find(root, "Good night") != null);
        // the house's tap-to-run scenes, then the one that opens them all
        View grid = launcher.findViewById(R.id.rv_home_recommend);
        // Tap-to-run scenes come first and the All scenes entry last. The colour test below relies
        // on this order to pick Good night as child 1.
        assertEquals(java.util.List.of("Leave home", "Good night", "All scenes"), AppRun.texts(grid));
        ShadowToast.reset();
        AppRun.tap(AppRun.find(grid, "Good night"));
        AppRun.waitUntil(() -> "Good night ran".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.tap(AppRun.find(grid, "All scenes"));
        assertTrue(AppRun.next(launcher) instanceof SceneListActivity);

        ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName())
                .setCurrentHome(1002, "Flat 1");
        // With home 1002 ("Flat 1") current, a shortcut tap gives a dialog. The reset first keeps
        // an earlier dialog from matching.
        ShadowAlertDialog.reset();
        AppRun.tap(AppRun.find(grid, "Leave home"));
        AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(AppRun.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                "Please bind a house first"));
    }

    @Test
    public void aThreeDigitColourShadesItsShortcut() throws Exception {
        JSONObject goodNight = CloudData.list(AppRun.cloud(), "scenes").getJSONObject(2);
        // "5CC" is a three-digit colour, and the expected colours show it read as 55CCCC.
        goodNight.put("displayColor", "5CC");
        try {
            MainActivity launcher = AppRun.launch();
            View root = launcher.getWindow().getDecorView();
            AppRun.tap(AppRun.find(root, "Smart home"));
            // the shortcuts' card is made once the house's scenes come from the cloud
            AppRun.waitUntil(() -> AppRun.find(root, "Good night") != null);
            RecyclerView grid = launcher.findViewById(R.id.rv_home_recommend);
            // Child 1 of the grid is Good night, given the order Leave home, Good night, All
            // scenes. The background of its gradient view carries the shade.
            GradientDrawable shade = (GradientDrawable) grid.getChildAt(1).findViewById(R.id.view_gradient).getBackground();
            // Both stops share 55CCCC: the first has alpha 0xB3, which is 179 of 255, and the
            // second is opaque.
            assertArrayEquals(new int[] {0xB355CCCC, 0xFF55CCCC}, shade.getColors());
        } finally {
            // The colour is put back in finally, so the edited cloud record does not keep the
            // short colour past this test, even when an assertion fails.
            goodNight.put("displayColor", "5C6BC0");
        }
    }
}
