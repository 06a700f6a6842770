/*
 * Robolectric tests that drive the housekeeper feature through the app's own screens and dialogs.
 * openKeeper goes from the services tab launcher to the housekeeper list and then to one
 * housekeeper's detail activity, checking the list on the way. commentDialog waits for the latest
 * shown dialog to hold a given label and returns its decor view for searching. Some tests reach
 * the comment dialog through the detail page's Evaluate button. Others open the
 * community_house_keeper_evaluate route directly with project, room, home and housekeeper ids. The
 * names, labels and percentages asserted are the data these tests expect the app to serve for Room
 * 101.
 */
package com.tuya.smart.community.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.community.housekeeper.view.R;
import com.tuya.smart.community.housekeeper.view.activity.HouseKeeperDetailActivity;
import com.tuya.smart.community.housekeeper.view.activity.HouseKeeperListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.RouteRequest;
import unnamed.Router;

/** The housekeepers of the resident's house, from the services tab, and evaluating them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HouseKeeperTest {

    /** The detail page of a housekeeper of Room 101, opened from the services tab's list. */
    private static Activity openKeeper(String name) throws Exception {
        // Control passes from one activity to the next: AppRun.next gets the activity started from
        // the given one. Each text is waited for before it is tapped, because AppRun.find returns
        // null until that text is on screen.
        MainActivity launcher = AppRun.launchServices();
        View tab = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(tab, "Housekeeper") != null);
        AppRun.tap(AppRun.find(tab, "Housekeeper"));
        Activity list = AppRun.next(launcher);
        assertTrue(list instanceof HouseKeeperListActivity);
        View page = list.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(page, "Chen Jing") != null);
        assertTrue(AppRun.texts(page).containsAll(List.of("Liu Yang", "Cleaning | Repairs", "Security | Parcels")));
        // The list holds only housekeepers of this house, so Zhang Wei must be absent here, though
        // the route tests below still address him by id.
        assertFalse("Zhang Wei serves Building 2 only", AppRun.texts(page).contains("Zhang Wei"));
        AppRun.tap(AppRun.find(page, name));
        Activity detail = AppRun.next(list);
        assertTrue(detail instanceof HouseKeeperDetailActivity);
        // Waiting for the name on the detail page makes sure its data is there before the caller
        // reads counts from it.
        AppRun.waitUntil(() -> AppRun.find(detail.getWindow().getDecorView(), name) != null);
        return detail;
    }

    /** The comment dialog once its labels have come. */
    private static View commentDialog(String firstLabel) {
        // The wait needs both a showing dialog and the given label inside it, so callers never
        // search a dialog whose labels have not arrived yet.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), firstLabel) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aResidentPraisesAHousekeeperWithLabels() throws Exception {
        Activity detail = openKeeper("Liu Yang");
        View page = detail.getWindow().getDecorView();
        // 67% here and 75% after one more praise match two praising evaluations out of three
        // becoming three out of four.
        assertTrue(AppRun.texts(page).containsAll(List.of("Praised by 67%", "Friendly 2", "Quick 1", "Late 1")));

        AppRun.tap(AppRun.find(page, "Evaluate"));
        View dialog = commentDialog("Friendly");
        AppRun.tap(AppRun.find(dialog, "Quick"));
        AppRun.tap(AppRun.find(dialog, "Careful"));
        ((EditText) dialog.findViewById(R.id.et_comment_content)).setText("Always on time");
        // The counter shows typed characters over the limit: "Always on time" is 14 characters,
        // which gives 14/200.
        assertEquals("14/200", ((TextView) dialog.findViewById(R.id.tv_comment_content_count)).getText().toString());
        AppRun.tap(AppRun.find(dialog, "Submit"));

        // After submitting, the detail page updates: Quick goes from 1 to 2, Careful appears at 1,
        // and a disabled entry reading Evaluated today is shown.
        AppRun.waitUntil(() -> AppRun.find(page, "Praised by 75%") != null);
        assertTrue(AppRun.texts(page).containsAll(List.of("Quick 2", "Careful 1", "Evaluated today")));
        assertFalse(AppRun.find(page, "Evaluated today").isEnabled());
    }

    @Test
    public void criticismTakesItsOwnLabelsAndNothingIsSentWithoutOne() throws Exception {
        Activity detail = openKeeper("Chen Jing");
        View page = detail.getWindow().getDecorView();
        assertTrue(AppRun.texts(page).contains("No evaluation yet"));

        AppRun.tap(AppRun.find(page, "Evaluate"));
        View dialog = commentDialog("Friendly");
        // The dialog is held before Submit so the isShowing checks below test this same dialog,
        // whatever dialog becomes the latest afterwards.
        Dialog shown = ShadowDialog.getLatestDialog();
        AppRun.tap(AppRun.find(dialog, "Submit"));
        assertTrue("no label chosen: the dialog stays", shown.isShowing());

        AppRun.tap(AppRun.find(dialog, "Criticism"));
        // Switching to Criticism swaps the label set: praise labels such as Friendly leave the
        // dialog, and criticism labels such as Careless and Late take their place.
        assertTrue(AppRun.find(dialog, "Friendly") == null && AppRun.find(dialog, "Careless") != null);
        AppRun.tap(AppRun.find(dialog, "Late"));
        AppRun.tap(AppRun.find(dialog, "Submit"));
        assertFalse(shown.isShowing());
        // One criticism and no praise give 0 praises out of 1, shown as 0%, and the chosen Late
        // label is counted once.
        AppRun.waitUntil(() -> AppRun.find(page, "Praised by 0%") != null);
        assertTrue(AppRun.texts(page).contains("Late 1"));
    }

    @Test
    public void aLabelChosenBeforeSwitchingToCriticismIsNotSent() throws Exception {
        MainActivity launcher = AppRun.launch();
        Router.open(new RouteRequest(launcher, "community_house_keeper_evaluate").putString("project_id", "p1001")
                .putString("room_id", "r1101").putString("homeId", "1001").putString("houseKeeperId", "hk02"));
        View dialog = commentDialog("Friendly");
        Dialog shown = ShadowDialog.getLatestDialog();
        // Friendly is chosen under praise. After the switch, Submit must still be refused, so a
        // choice made in one label set does not count as chosen in the other.
        AppRun.tap(AppRun.find(dialog, "Friendly"));
        AppRun.tap(AppRun.find(dialog, "Criticism"));
        AppRun.tap(AppRun.find(dialog, "Submit"));
        assertTrue("the criticism labels start unchosen: the dialog stays", shown.isShowing());
    }

    @Test
    public void evaluatingAHousekeeperWhoDoesNotServeTheHouseOffersARefresh() throws Exception {
        MainActivity launcher = AppRun.launch();
        // the evaluate route, for Zhang Wei, who serves Building 2, from Room 101
        Router.open(new RouteRequest(launcher, "community_house_keeper_evaluate").putString("project_id", "p1001")
                .putString("room_id", "r1101").putString("homeId", "1001").putString("houseKeeperId", "hk03"));
        View dialog = commentDialog("Friendly");
        AppRun.tap(AppRun.find(dialog, "Friendly"));
        AppRun.tap(AppRun.find(dialog, "Submit"));
        // Here the refusal comes as an AlertDialog, so the test waits until the latest dialog is
        // one before reading its message and positive button.
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog refresh = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This housekeeper no longer serves your house",
                ((TextView) refresh.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Refresh", refresh.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void theEvaluateRouteFromALaterScreenShowsOnThatScreen() throws Exception {
        MainActivity first = AppRun.launch();
        Router.open(new RouteRequest(first, "community_house_keeper_evaluate").putString("project_id", "p1001")
                .putString("room_id", "r1101").putString("homeId", "1001").putString("houseKeeperId", "hk01"));
        // The first dialog is cancelled so that it is no longer showing when the second launcher
        // opens the same route.
        AppRun.tap(AppRun.find(commentDialog("Friendly"), "Cancel"));
        // the app started again: the route comes from the new launcher
        MainActivity second = AppRun.launch();
        Router.open(new RouteRequest(second, "community_house_keeper_evaluate").putString("project_id", "p1001")
                .putString("room_id", "r1101").putString("homeId", "1001").putString("houseKeeperId", "hk01"));
        commentDialog("Friendly");
        Context owner = ShadowDialog.getLatestDialog().getContext();
        // A dialog's context can be a wrapper around its activity, so getBaseContext is unwrapped
        // until an Activity is reached. Every context in that chain that is not an Activity must
        // be a ContextWrapper, or the cast throws.
        while (!(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // assertSame requires the dialog to belong to the second launcher itself, not to the first
        // one that opened the route earlier.
        assertSame(second, owner);
    }
}
