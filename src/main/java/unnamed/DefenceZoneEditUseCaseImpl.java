/*
 * Deletes a defence zone, replaces its device list, or edits its name, protection type and
 * devices. Each call hands its arguments unchanged to a HouseSecurityRepository owned by the
 * instance and reports a Boolean through the callback. cancelRequests is empty, so this class
 * never destroys requests it has started.
 */
package unnamed;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneEditUseCase;

import java.util.List;

public class DefenceZoneEditUseCaseImpl implements IHouseSecurityDefanceZoneEditUseCase {

    private final HouseSecurityRepository api;

    public DefenceZoneEditUseCaseImpl() {
        api = new HouseSecurityRepository();
    }

    public static DefenceZoneEditUseCaseImpl create() {
        return new DefenceZoneEditUseCaseImpl();
    }

    @Override
    public void deleteDefenceZone(String communityId, String houseId, String defenceZoneConfigId, ICommunityHouseSecurityResultCallback<Boolean> callback) {
        api.deleteDefenceZone2(communityId, houseId, defenceZoneConfigId, callback);
    }

    @Override
    public void saveDefenceZoneDevices(String communityId, String houseId, String defenceZoneConfigId, List<String> deviceIds, ICommunityHouseSecurityResultCallback<Boolean> callback) {
        // This method maps to the repository's createDefenceZone2, not saveDefenceZone; only
        // editDefenceZone passes name and protectionType.
        api.createDefenceZone2(communityId, houseId, defenceZoneConfigId, deviceIds, callback);
    }

    @Override
    public void editDefenceZone(String communityId, String houseId, String defenceZoneConfigId, String name, int protectionType, List<String> deviceIds, ICommunityHouseSecurityResultCallback<Boolean> callback) {
        api.saveDefenceZone(communityId, houseId, defenceZoneConfigId, name, protectionType, deviceIds, callback);
    }

    @Override
    public void cancelRequests() {
    }
}
