/*
 * Loads a house's defence zones or one zone's detail, and saves zone settings, each time
 * forwarding to a HouseSecurityRepository owned by the instance; cancelRequests destroys that
 * repository. key and gid sit in the same first two positions that the sibling use cases fill with
 * communityId and houseId for the same repository calls.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityDivideSettingUseCase;

import java.util.ArrayList;
import java.util.List;

public class DivideSettingUseCaseImpl implements ISecurityDivideSettingUseCase {
    private HouseSecurityRepository api;

    public DivideSettingUseCaseImpl() {
        api = new HouseSecurityRepository();
    }

    public static DivideSettingUseCaseImpl create() {
        return new DivideSettingUseCaseImpl();
    }

    @Override
    public void cancelRequests() {
        if (api != null) {
            api.destroy();
        }
    }

    @Override
    public void getDefenceZones(String key, String gid, ICommunityHouseSecurityResultCallback< ArrayList<TuyaCommunityDefenceZoneBean> > callback) {
        api.loadDefenceZones(key, gid, callback);
    }

    @Override
    public void setDivideSetting(String defenceKey, String gid, String defenceZoneConfigId, String name, int protectionType, List<String> deviceIds, ICommunityHouseSecurityResultCallback callback) {
        // setDivideSetting and saveDivideSetting take identical arguments but call different
        // repository methods, modifyDefenceZone here and changeDefenceZone below. A caller's
        // choice between them decides which repository operation runs.
        api.modifyDefenceZone(defenceKey, gid, defenceZoneConfigId, name, protectionType, deviceIds, callback);
    }

    @Override
    public void saveDivideSetting(String key, String gid, String defenceZoneConfigId, String name, int protectionType, List<String> deviceIds, ICommunityHouseSecurityResultCallback callback) {
        api.changeDefenceZone(key, gid, defenceZoneConfigId, name, protectionType, deviceIds, callback);
    }

    @Override
    public void getDivideZoneDetail(String key, String gid, ICommunityHouseSecurityResultCallback<TuyaCommunityDefenceZoneBean> callback) {
        // This is the same repository call that DefenceZoneDetailUseCaseImpl.getDefenceZoneDetail
        // makes.
        api.loadDefenceZoneDetail(key, gid, callback);
    }
}
