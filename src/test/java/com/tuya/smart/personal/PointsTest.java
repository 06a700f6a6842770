package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.community.app.AppRun;
import com.community.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** The points centre: the community's points page on the web host the cloud names for it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PointsTest {

    public static final String POINTS_PAGE = "https://h5.maple-garden.example/subPackage/views/points/index"
            + "?blockId=p1001&treeId=r1101&supportTitle=1";

    @Test
    public void thePointsServiceOpensTheHousesPointsPage() throws Exception {
        MainActivity launcher = AppRun.launchServices();
        View root = launcher.getWindow().getDecorView();
        AppRun.waitUntil(() -> AppRun.find(root, "Points") != null);
        AppRun.tap(AppRun.find(root, "Points"));
        assertEquals(POINTS_PAGE, loadedUrl(AppRun.next(launcher)));
    }

    /** The address the web page screen shows. */
    public static String loadedUrl(Activity page) {
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }
}
