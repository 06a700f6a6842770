package com.tuya.community.familyguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.alibaba.fastjson.JSONObject;
import com.tuya.community.familyguard.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The family guard, from the launcher's services tab, with the guards the cloud keeps. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FamilyGuardTest {

    /** The guard list of the current house, from the services tab. */
    static Activity openGuards() throws Exception {
        MainActivity launcher = AppRun.launch();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Family guard") != null);
        AppRun.tap(AppRun.find(root, "Family guard"));
        Activity guards = AppRun.next(launcher);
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
        ListView members = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < members.getCount(); i++) {
            if (name.equals(members.getItemAtPosition(i))) {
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
        View start = screen.findViewById(R.id.second_action_view);
        AppRun.tap(AppRun.find(screen, "Choose a member"));
        AppRun.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Chen Bo has no phone to share where he is: the tip tells so and the notices stay off
        pick("Chen Bo");
        AppRun.waitUntil(() -> AppRun.find(screen, "This member's phone can't share where they are") != null);
        assertFalse(screen.findViewById(R.id.switch_first).isEnabled());

        AppRun.tap(AppRun.find(screen, "Chen Bo"));
        pick("Zhou Mei");
        AppRun.waitUntil(() -> screen.findViewById(R.id.tv_tip).getVisibility() == View.GONE);
        assertFalse(start.isEnabled());
        screen.findViewById(R.id.switch_first).performClick();
        assertTrue(start.isEnabled());
        assertEquals("Start guarding", AppRun.texts(start).get(0));
        AppRun.tap(start);
        AppRun.waitUntil(() -> "Member added".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(add.isFinishing());

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(guards);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(guards);
        AppRun.waitUntil(() -> AppRun.find(guards.getWindow().getDecorView(), "Zhou Mei") != null);
        assertTrue(AppRun.texts(guards.getWindow().getDecorView()).contains("Li Na"));
        CloudData.list(AppRun.cloud(), "familyGuards").removeIf(guard -> "ru5008".equals(((JSONObject) guard).getString("roomUserId")));
    }
}
