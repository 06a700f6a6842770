package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;

/** The resident's homes as the home SDK keeps them: the role held in each. */
public final class FamilyManager {
    private static final FamilyManager INSTANCE = new FamilyManager();

    private FamilyManager() {
    }

    public static FamilyManager getInstance() {
        return INSTANCE;
    }

    /** The id of the resident's current home, 0 while there is none. */
    public long getCurrentHomeId() {
        AbsFamilyService service = ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
        return service == null ? 0 : service.getCurrentHomeId();
    }

    /** The resident's role in the home (0 a member, above it an admin or owner); -1 while the home is not known. */
    public int getHomeRole(long homeId) {
        HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
        return home == null ? -1 : home.getRole();
    }
}
