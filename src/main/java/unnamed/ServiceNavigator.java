/*
 * Looks up module services by class name through ServiceManager and forwards calls to them. When a
 * service is not found, the call does nothing.
 */
package unnamed;

import com.tuya.smart.community.dashboard.api.AbsDashboardService;
import com.tuya.smart.homepage.api.AbsHomepageService;

public class ServiceNavigator {

    public void openHomepage(){
        // A null lookup simply skips the call, with no error raised or reported.
        final AbsHomepageService service = ((AbsHomepageService) ServiceManager.getInstance().getService(AbsHomepageService.class.getName()));
        if(service != null){
            service.openHomepage();
        }
    }

    public void reportDashboardLocation(long homeId, double latitude, double longitude, String country, String province, String city, String address){
        AbsDashboardService service = ((AbsDashboardService) ServiceManager.getInstance().getService(AbsDashboardService.class.getName()));
        if (service != null) {
            service.reportLocation(latitude, longitude,country, province, city,address);
        }
    }

}
