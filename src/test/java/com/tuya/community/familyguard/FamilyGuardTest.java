/*
 * Exercises the family guard screens of the services tab against the familyGuards list in the
 * app's test cloud data. openGuards brings up the guard list and waits until Li Na shows, and the
 * tests start from there. pick taps members in the member-picker dialog, and guard seeds a guard
 * for room r1101 straight into the cloud. Tests that add, seed or change guards undo it in that
 * shared list, either by removing the entry or by resetting the changed field, so each test sees
 * the same starting guards.
 */
package com.tuya.community.familyguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.community.push.PushService;
import com.alibaba.fastjson.JSONObject;
import com.tuya.community.familyguard.view.R;
import com.tuya.community.familyguard.view.view.activity.FamilyGuardDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The family guard, from the launcher's services tab, with the guards the cloud keeps. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FamilyGuardTest {

    /** The guard list of the current house, from the services tab. */
    static Activity openGuards() throws Exception {
        // Starts the launcher on its services tab.
        MainActivity launcher = AppRun.launchServices();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Family guard") != null);
        AppRun.tap(AppRun.find(root, "Family guard"));
        Activity guards = AppRun.next(launcher);
        // Returns only after Li Na shows, so callers can read or tap the loaded list at once.
        AppRun.waitUntil(() -> AppRun.find(guards.getWindow().getDecorView(), "Li Na") != null);
        return guards;
    }

    @Test
    public void servicesTabListsTheGuardedMembers() throws Exception {
        Activity guards = openGuards();
        List<String> texts = AppRun.texts(guards.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Family guard", "Li Na", "Family member", "Add a member")));
    }

    /** Picks the member named in the open member picker. */
    static void pick(String name) {
        // Reads the list of the latest alert dialog, which has to be the member picker that is
        // open at that moment.
        ListView members = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < members.getCount(); i++) {
            // Each item is compared with equals against the name, so the match needs items that
            // are the strings themselves. A name with no match clicks nothing, and a repeated name
            // clicks each of its rows.
            if (name.equals(members.getItemAtPosition(i))) {
                // Clicks through the list with no row view, passing the index as both position and
                // id.
                members.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void addingAMemberGuardsThemAndTheListShowsThem() throws Exception {
        Activity guards = openGuards();
        AppRun.tap(AppRun.find(guards.getWindow().getDecorView(), "Add a member"));
        Activity add = AppRun.next(guards);
        View screen = add.getWindow().getDecorView();
        // Keeps a reference to the action button, whose enabled state and label are checked once a
        // member is chosen.
        View start = screen.findViewById(R.id.second_action_view);
        AppRun.tap(AppRun.find(screen, "Choose a member"));
        AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Chen Bo's phone does not report where he is: the tip tells so and the notices stay off
        pick("Chen Bo");
        AppRun.waitUntil(() -> AppRun.find(screen, "This member's phone can't share where they are") != null);
        // For Chen Bo the first notice switch stays disabled, alongside the tip.
        assertFalse(screen.findViewById(R.id.switch_first).isEnabled());

        // Tapping the chosen name opens the picker again for another member.
        AppRun.tap(AppRun.find(screen, "Chen Bo"));
        pick("Zhou Mei");
        // The tip hides for Zhou Mei, whose phone can report where she is.
        AppRun.waitUntil(() -> screen.findViewById(R.id.tv_tip).getVisibility() == View.GONE);
        // Choosing a member alone leaves Start disabled, and turning on a notice switch enables
        // it.
        assertFalse(start.isEnabled());
        screen.findViewById(R.id.switch_first).performClick();
        assertTrue(start.isEnabled());
        assertEquals("Start guarding", AppRun.texts(start).get(0));
        AppRun.tap(start);
        AppRun.waitUntil(() -> "Member added".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Runs a second of main-looper work after the toast, so the add screen can finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(add.isFinishing());

        // Pausing and resuming the list screen runs its resume path again, and with it the list
        // shows the newly added member.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(guards);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(guards);
        AppRun.waitUntil(() -> AppRun.find(guards.getWindow().getDecorView(), "Zhou Mei") != null);
        // Li Na still shows, so the new guard was added to the list rather than replacing it.
        assertTrue(AppRun.texts(guards.getWindow().getDecorView()).contains("Li Na"));
        // Removes the guard this test added. ru5008 is the room user id the other tests here use
        // for Zhou Mei.
        CloudData.list(AppRun.cloud(), "familyGuards").removeIf(guard -> "ru5008".equals(((JSONObject) guard).getString("roomUserId")));
    }

    /** A guard of the room the test makes in the cloud, as adding one through the add page would. */
    static JSONObject guard(String id, String roomUserId) throws Exception {
        // Every seeded guard shares this project, room r1101, guardian ru5001, a 24-hour duration
        // and leave-home notices on. Only the config id and the guarded member vary.
        JSONObject guard = JSONObject.parseObject("{\"projectId\": \"p1001\", \"roomId\": \"r1101\", \"guardian\": \"ru5001\","
                + " \"leaveHomeConfig\": true, \"guardDuration\": 24}");
        guard.put("guardConfigId", id);
        guard.put("roomUserId", roomUserId);
        // The guard goes straight into the cloud list, and is returned so the caller can remove it
        // again.
        CloudData.list(AppRun.cloud(), "familyGuards").add(guard);
        return guard;
    }

    @Test
    public void aGuardShowsItsNoticesPageByPageAndItsSettingsChange() throws Exception {
        Activity guards = openGuards();
        AppRun.tap(AppRun.find(guards.getWindow().getDecorView(), "Li Na"));
        FamilyGuardDetailActivity detail = (FamilyGuardDetailActivity) AppRun.next(guards);
        View screen = detail.getWindow().getDecorView();
        // "Li Na came home (12)" shows that the first page of notices has loaded.
        AppRun.waitUntil(() -> AppRun.find(screen, "Li Na came home (12)") != null);
        assertTrue(AppRun.texts(screen).containsAll(List.of("Li Na", "She", "Li Na left home (3)")));
        // The "(2)" notice is missing until the next page loads.
        assertTrue(AppRun.find(screen, "Li Na came home (2)") == null);
        // Scrolls far past the end of the notice list so the next page loads.
        detail.getBinding().nestedScrollView.scrollTo(0, 100_000);
        AppRun.waitUntil(() -> AppRun.find(screen, "Li Na left home (1)") != null);
        // "No more" appears once the last notice, "(1)", is in the list.
        assertTrue(AppRun.texts(screen).contains("No more"));

        AppRun.tap(AppRun.find(screen, "Guard settings"));
        Activity settings = AppRun.next(detail);
        View form = settings.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(form, "Save") != null);
        // The second switch is the stay-home setting. The test expects the leave-home switch on
        // and this one off, then turns this one on.
        CompoundButton stayHome = form.findViewById(R.id.switch_second);
        assertTrue(((CompoundButton) form.findViewById(R.id.switch_first)).isChecked());
        assertFalse(stayHome.isChecked());
        stayHome.performClick();
        AppRun.tap(AppRun.find(form, "Save"));
        AppRun.waitUntil(settings::isFinishing);
        // A saved form ends with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(settings).getResultCode());
        // Reads the first guard in the cloud list, the one the test expects Li Na's save to have
        // changed.
        JSONObject guard = (JSONObject) CloudData.list(AppRun.cloud(), "familyGuards").get(0);
        assertTrue(guard.getBooleanValue("noLeftHomeConfig"));
        // Resets the flag so the runs after this one see Li Na's guard as it was.
        guard.put("noLeftHomeConfig", false);
    }

    @Test
    public void cancellingAGuardAfterConfirmingTakesTheMemberOffTheList() throws Exception {
        // Seeds a guard for Zhou Mei, who shows on the list only because of it.
        guard("g-cancel", "ru5008");
        Activity guards = openGuards();
        AppRun.waitUntil(() -> AppRun.find(guards.getWindow().getDecorView(), "Zhou Mei") != null);
        AppRun.tap(AppRun.find(guards.getWindow().getDecorView(), "Zhou Mei"));
        Activity detail = AppRun.next(guards);
        // The seeded guard has no notices, so the detail screen shows the empty text.
        AppRun.waitUntil(() -> AppRun.find(detail.getWindow().getDecorView(), "No notices yet") != null);
        AppRun.tap(AppRun.find(detail.getWindow().getDecorView(), "Guard settings"));
        Activity settings = AppRun.next(detail);
        AppRun.waitUntil(() -> AppRun.find(settings.getWindow().getDecorView(), "Stop guarding") != null);
        AppRun.tap(AppRun.find(settings.getWindow().getDecorView(), "Stop guarding"));

        // Stop guarding asks first, with a dialog that names the member.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("Stop guarding Zhou Mei?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> "Done".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Cancelling ends the settings screen with result code 2, not with RESULT_OK.
        assertEquals(2, Shadows.shadowOf(settings).getResultCode());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(guards);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(guards);
        // After the resume, the cancelled guard's member is gone from the list.
        AppRun.waitUntil(() -> AppRun.find(guards.getWindow().getDecorView(), "Zhou Mei") == null);
    }

    @Test
    public void withEveryMemberGuardedTheAddPageSaysSo() throws Exception {
        // Seeding guards for both remaining members, ru5008 and ru5009, leaves no one to add.
        JSONObject zhouMei = guard("g-all-1", "ru5008");
        JSONObject chenBo = guard("g-all-2", "ru5009");
        Activity guards = openGuards();
        AppRun.tap(AppRun.find(guards.getWindow().getDecorView(), "Add a member"));
        Activity add = AppRun.next(guards);
        AppRun.tap(AppRun.find(add.getWindow().getDecorView(), "Choose a member"));
        // With no member left, the picker does not open and a toast says so instead.
        AppRun.waitUntil(() -> "No member of this house can be added".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Takes out both seeded guards, so the runs after this one can add members again.
        CloudData.list(AppRun.cloud(), "familyGuards").removeAll(List.of(zhouMei, chenBo));
    }

    @Test
    public void aGuardNoticePushOpensTheGuardedMembersPage() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        AppRun.waitUntil(() -> AppRun.find(launcher.getWindow().getDecorView(), "Family guard") != null);
        // The push carries the guarded member's ids as well as the room and guard config, and
        // opens Li Na's detail straight from the services tab.
        PushService.deliver("{\"messageType\":\"familyguardrecord\",\"msgId\":\"m7\",\"title\":\"Li Na left home\","
                + "\"link\":\"tuyaSmart://familyguardrecord?blockId=p1001&roomId=r1101&guardConfigId=g7001"
                + "&guardedHouseholderId=ru5001&guardedUserId=ru5004\"}");
        Activity detail = AppRun.next(launcher);
        AppRun.waitUntil(() -> AppRun.find(detail.getWindow().getDecorView(), "Li Na came home (12)") != null);
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).containsAll(List.of("Li Na", "She")));
    }
}
