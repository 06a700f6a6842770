package com.community.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import unnamed.CommunityInfoRequest;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ServiceManager;

/**
 * The app's start, as the README's start command runs it: the launcher after sign-in, its screen printed; with
 * {@code -Droute=<key>} it goes on by that route key with the current house and prints the page it opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void launcherShowsTheCommunityServicesAfterSignIn() throws Exception {
        MainActivity launcher = AppRun.launch();
        AppRun.waitUntil(() -> AppRun.texts(launcher.getWindow().getDecorView()).contains("Phone book"));
        List<String> screen = AppRun.texts(launcher.getWindow().getDecorView());
        System.out.println("launcher: " + screen);
        assertTrue(screen.contains("Services"));

        String route = System.getProperty("route");
        if (route != null) {
            Activity page = open(launcher, route);
            System.out.println(route + ": " + AppRun.texts(page.getWindow().getDecorView()));
        }
    }

    @Test
    public void launcherSignsInAgainAfterTheStartFoundNoCloud() throws Exception {
        AppRun.cloud();
        // nothing answers here, so the start's sign-in fails
        System.setProperty("cloud.url", "http://127.0.0.1:1");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.waitUntil(() -> ShadowLog.getLogsForTag("CommunityApplication").stream()
                .anyMatch(log -> log.msg.startsWith("sign-in failed")));
        // the resident leaves the app and opens it again
        first.pause().stop().destroy();
        MainActivity launcher = AppRun.launch();
        AppRun.waitUntil(() -> AppRun.texts(launcher.getWindow().getDecorView()).contains("Phone book"));
    }

    /** Opens {@code route} from {@code from} with the current house's community, room and id, as the services tab does. */
    public static Activity open(Activity from, String route) throws Exception {
        CommunityInfoBean[] house = new CommunityInfoBean[1];
        new CommunityInfoRequest().getBusiness().queryCommunityInfo(new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityInfoBean result, String apiName) {
                throw new AssertionError(response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityInfoBean result, String apiName) {
                house[0] = result;
            }
        });
        AppRun.waitUntil(() -> house[0] != null);
        long homeId = ServiceManager.getInstance().<AbsFamilyService>getService(AbsFamilyService.class.getName())
                .getCurrentHomeId();
        return open(from, route, homeId, house[0].getCommunityId(), house[0].getRoomId());
    }

    public static Activity open(Activity from, String route, long homeId, String projectId, String roomId) throws Exception {
        Router.open(new RouteRequest(from, route).putString("project_id", projectId).putString("room_id", roomId)
                .putString("homeId", String.valueOf(homeId)));
        Activity page = AppRun.next(from);
        AppRun.waitUntil(() -> true);
        return page;
    }
}
