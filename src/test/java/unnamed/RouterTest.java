/*
 * Checks that Router reports an unknown route key to a listener added after open(), since the
 * report is delivered only when the main looper runs. The listener must get ROUTE_NOT_FOUND and
 * the same request object exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void unknownKeyIsReportedToTheListenerSetAfterTheCall() {
        RouteRequest request = new RouteRequest(RuntimeEnvironment.getApplication(), "no_such_page");
        final List<RouteRequest> failed = new ArrayList<>();

        Router.open(request);
        Router.addRouteEventListener((errorCode, failedRequest) -> {
            assertEquals(Router.ROUTE_NOT_FOUND, errorCode);
            failed.add(failedRequest);
        });
        // Running the queued main-looper work delivers the failure to the listener.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failed.size());
        assertSame(request, failed.get(0));
    }
}
