package com.tuya.smart.tuyamall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.WebView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.tuya.smart.tuyamall.api.IGetMallUrlCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.MallEntranceManager;

/**
 * The mall page: nothing opens it in the app (no route or tab), so it is put on the started app as its host would;
 * its address comes from the cloud's domain query, as the mall entrance asks it at the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MallPageTest {

    @Test
    public void theMallPageOpensTheAddressTheCloudGivesAndNoneBefore() throws Exception {
        MainActivity launcher = AppRun.launch();
        MallEntranceManager.instance.reset();
        assertNull(Shadows.shadowOf(open(launcher)).getLastLoadedUrl());

        final String[] answer = new String[1];
        MallEntranceManager.instance.loadMallUrl(new IGetMallUrlCallback() {
            @Override
            public void onSuccess(String url) {
                answer[0] = url;
            }

            @Override
            public void onError(String errorCode, String error) {
                answer[0] = errorCode;
            }
        });
        AppRun.waitUntil(() -> answer[0] != null);
        assertEquals(AppRun.cloud().url() + "/mall/home", answer[0]);
        assertEquals(answer[0], Shadows.shadowOf(open(launcher)).getLastLoadedUrl());
    }

    private static WebView open(MainActivity launcher) {
        CommunityMallFragment mall = new CommunityMallFragment();
        launcher.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        return (WebView) mall.getView();
    }
}
