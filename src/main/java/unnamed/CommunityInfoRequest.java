package unnamed;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.smart_door_api.bean.CommunityInfoBean;

/**
 * Asks the community info of the resident's current house.
 */
public class CommunityInfoRequest {
    private final CurrentHouseBusiness business = new CurrentHouseBusiness();

    public CurrentHouseBusiness getBusiness() {
        return business;
    }

    public static class CurrentHouseBusiness extends CommunityBusiness {
        /** The current house is the family service's; with none registered the house id is 0. */
        public void queryCommunityInfo(ResultListener<CommunityInfoBean> listener) {
            AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().findServiceByName(AbsFamilyService.class.getName());
            requestRoomInfo(String.valueOf(familyService == null ? 0 : familyService.getCurrentHomeId()), listener);
        }
    }
}
