package com.tuya.smart.scene.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The older scene tab, which nothing in the app opens: started by Intent as its caller would. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HouseSceneTest {

    @Test
    public void theHouseScenesAreListedAndATapRunsOne() throws Exception {
        MainActivity launcher = AppRun.launch();
        launcher.startActivity(new Intent(launcher, HouseSceneActivity.class));
        View root = AppRun.next(launcher).getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Leave home") != null);
        // tap-to-run scenes first, then the automation
        assertEquals(List.of("Leave home", "Good night", "Door opens, light on"), AppRun.texts(root));

        ShadowToast.reset();
        AppRun.tap(AppRun.find(root, "Good night"));
        AppRun.waitUntil(() -> "Good night ran".equals(ShadowToast.getTextOfLatestToast()));
        // an automation's card does not run it
        ShadowToast.reset();
        AppRun.tap(AppRun.find(root, "Door opens, light on"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
