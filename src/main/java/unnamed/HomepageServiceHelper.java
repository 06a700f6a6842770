/*
 * Finds the homepage service in the ServiceRouter by its class name and, when one is registered,
 * asks it to notify the homepage; if none is found, nothing happens.
 */
package unnamed;

import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.homepage.api.HomepageServiceListener;

public final class HomepageServiceHelper {

    public static void notifyHomepageListener() {
        HomepageServiceListener listener;
        listener = (AbsHomepageService) ServiceRouter.getInstance().findService(AbsHomepageService.class.getName());
        if (listener != null) {
            listener.notifyHomepage();
        }
    }
}
