/*
 * Reads and changes a house's security modes: the mode list, the selected mode, the member list,
 * the device list, the delay type and the mode value. Each operation is forwarded with defenceKey
 * and gid to a HouseSecurityRepository owned by the instance. cancelRequests destroys that
 * repository.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.smart.community.house.security.domain.bean.MemberWrapResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityModeSettingUseCase;

import java.util.ArrayList;
import java.util.List;

public class ModeSettingUseCaseImpl implements ISecurityModeSettingUseCase {

    private HouseSecurityRepository api;

    public ModeSettingUseCaseImpl() {
        api = new HouseSecurityRepository();
    }

    public static ModeSettingUseCaseImpl create(){
        return new ModeSettingUseCaseImpl();
    }
    @Override
    public void getModeList(String defenceKey, String gid, ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>> callback) {
        api.loadModeList(defenceKey, gid, callback);
    }

    @Override
    public void setModeOption(String defenceKey, String gid, int type, ICommunityHouseSecurityResultCallback callback) {
        // The callback is a raw ICommunityHouseSecurityResultCallback, as in the other setters
        // here, so the compiler does not check its result type.
        api.setDefenceModeIndex(defenceKey, gid, type, callback);
    }

    @Override
    public void cancelRequests() {
        if (api != null) {
            api.destroy();
        }
    }

    @Override
    public void getModeMembers(String defenceKey, String gid, ICommunityHouseSecurityResultCallback<MemberWrapResponseBean> callback) {
        api.loadMembers(defenceKey, gid, callback);
    }

    @Override
    public void setModeMembers(String defenceKey, String gid, List<String> deviceIds, ICommunityHouseSecurityResultCallback callback) {
        // Despite the method name, this passes the deviceIds list to setDefenceModeWithDevices
        // exactly as given.
        api.setDefenceModeWithDevices(defenceKey, gid, deviceIds, callback);
    }

    @Override
    public void setModeDelay(String defenceKey, String gid, int zoneType, ICommunityHouseSecurityResultCallback callback) {
        // zoneType feeds setDefenceModeType, while setModeValue's id feeds setDefenceMode.
        // Swapping the two methods changes which repository call runs.
        api.setDefenceModeType(defenceKey, gid, zoneType, callback);
    }

    @Override
    public void setModeValue(String defenceKey, String gid, int ienceZoneModeId, ICommunityHouseSecurityResultCallback callback) {
        api.setDefenceMode(defenceKey, gid, ienceZoneModeId, callback);
    }
}
