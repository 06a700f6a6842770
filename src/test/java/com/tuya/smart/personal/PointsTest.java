package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.community.app.AppRun;
import com.community.app.MainActivity;
import com.community.app.StartTest;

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
    public void thePointsCentreOpensTheHousesPointsPage() throws Exception {
        MainActivity launcher = AppRun.launch();
        // the route key with the current house, as the services tab opens its links
        assertEquals(POINTS_PAGE, loadedUrl(StartTest.open(launcher, "point_center_main")));
    }

    /** The address the web page screen shows. */
    public static String loadedUrl(Activity page) {
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }
}
