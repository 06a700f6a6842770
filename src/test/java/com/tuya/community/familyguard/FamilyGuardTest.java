package com.tuya.community.familyguard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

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
}
