package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;

/**
 * Asks the cloud for the user's real-name check in the community of the current house.
 */
public class RealNameStatusRequest extends AuthenticateBusiness {

    public void queryRealNameStatus(ResultListener<AuthenticateStatusBean> listener) {
        getAuthenticateStatus(currentProjectId(), listener);
    }

    /** The community of the current house, or null while none is known. */
    static String currentProjectId() {
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        HomeBean home = familyService == null ? null : TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
        return home == null ? null : home.getProjectId();
    }
}
