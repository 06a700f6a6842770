package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tuya.smart.community.mobile.api.AbsCommMobileEnterService;
import com.tuya.smart.community.service.view.CommunityServiceApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void keyGoesToItsHandlerWithTheBundle() {
        System.setProperty("cloud.url", "http://127.0.0.1:18080");
        final List<String> entered = new ArrayList<>();
        ServiceManager.getInstance().registerService(AbsCommMobileEnterService.class.getName(), new AbsCommMobileEnterService() {
            @Override
            public void enterCommMobile(Context context, String projectId, String homeId) {
                entered.add(projectId + "/" + homeId);
            }
        });
        Router.register(CommunityServiceApp.class, "community_service_comm_mobile");

        Router.open(new RouteRequest(RuntimeEnvironment.getApplication(), "community_service_comm_mobile")
                .putString("project_id", "p1").putString("homeId", "h1"));

        assertEquals(List.of("p1/h1"), entered);
    }

    @Test
    public void unknownKeyIsReportedToTheListenerSetAfterTheCall() {
        RouteRequest request = new RouteRequest(RuntimeEnvironment.getApplication(), "no_such_page");
        final List<RouteRequest> failed = new ArrayList<>();

        Router.open(request);
        Router.addRouteEventListener((errorCode, failedRequest) -> {
            assertEquals(Router.ROUTE_NOT_FOUND, errorCode);
            failed.add(failedRequest);
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failed.size());
        assertSame(request, failed.get(0));
    }
}
