package com.tuya.smart.community.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.cloud.CloudData;
import com.tuya.smart.community.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The card home. Nothing in the app's start chooses it (the home tab gives CommunityHomeFragment), so the test puts
 * it on the started app as a host would: it shows the current house's community and the cards the cloud gives the
 * house's home, its own cards (the activities) among them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DynamicHomeTest {
    @Test
    public void houseAndItsCardsFromTheCloud() throws Exception {
        MainActivity launcher = AppRun.launch();
        CommunityDynamicHomeFragment home = new CommunityDynamicHomeFragment();
        launcher.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View page = home.requireView();
        AppRun.waitUntil(() -> AppRun.find(page, "Summer garden party") != null);
        assertNotNull(AppRun.find(page, "Water off on Friday morning"));
        assertNotNull(AppRun.find(page, "Community activities"));
        // the weather card: the weather at the house's place and its first reading
        AppRun.waitUntil(() -> AppRun.find(page, "Sunny 18\u2103") != null);
        assertNotNull(AppRun.find(page, "Temperature | 23.5\u2103"));
        View title = page.findViewById(R.id.community_toolbar_title);
        assertEquals("[Maple Garden]", AppRun.texts(title).toString());
    }

    @Test
    public void theHomeComesBackWhenTheAppReturnsFromTheBackground() throws Exception {
        MainActivity launcher = AppRun.launch();
        CommunityDynamicHomeFragment home = new CommunityDynamicHomeFragment();
        launcher.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        AppRun.waitUntil(() -> AppRun.find(home.requireView(), "Summer garden party") != null);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(launcher);
        system.callActivityOnStop(launcher);
        system.callActivityOnRestart(launcher);
        system.callActivityOnStart(launcher);
        system.callActivityOnResume(launcher);
        assertTrue(home.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        assertNotNull(AppRun.find(home.requireView(), "Summer garden party"));
    }

    @Test
    public void gridCardWithoutAColumnCountShowsItsCells() throws Exception {
        // the first project is the current house's, Maple Garden
        JSONArray layout = CloudData.list(AppRun.cloud(), "projects").getJSONObject(0).getJSONArray("homeLayout");
        JSONObject grid = JSON.parseObject("{\"layout\": \"native-basic-gridding\", \"style\": {\"cellLayout\": "
                + "\"native-basic-text\"}, \"data\": {\"cellData\": [{\"text\": \"Parcel lockers\"}]}}");
        layout.add(grid);
        try {
            MainActivity launcher = AppRun.launch();
            CommunityDynamicHomeFragment home = new CommunityDynamicHomeFragment();
            launcher.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            View page = home.requireView();
            AppRun.waitUntil(() -> AppRun.find(page, "Parcel lockers") != null);
            // the cell's style gives no title size: the layout's stays
            assertTrue(((TextView) AppRun.find(page, "Parcel lockers")).getTextSize() > 0);
        } finally {
            layout.remove(grid);
        }
    }
}
