/*
 * Creates, modifies and deletes defence zones for the MVP layer. Each operation calls the
 * zone-edit use case with its own callback and reports a Boolean outcome through resultSuccess or
 * resultError. Each uses a distinct code pair: 1179649/1179650 for delete, 1245185/1245186 for
 * create and 1310721/1310722 for modify, so within this model the receiver can tell which
 * operation finished. onDestroy cancels the use case's pending requests.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneEditUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityDefanceZoneEditModel;

import java.util.List;

public class DefenceZoneEditModel extends BaseModel implements IHouseSecurityDefanceZoneEditModel {

    /**
     * Not final, and assigned during instance initialisation right after the BaseModel constructor
     * returns; onDestroy checks it for null.
     */
    private IHouseSecurityDefanceZoneEditUseCase defenceZoneEditUseCase = HouseSecurityManagerImpl.create().getDefenceZoneEditUseCase();

    public DefenceZoneEditModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        if (defenceZoneEditUseCase != null) {
            defenceZoneEditUseCase.cancelRequests();
        }
    }

    @Override
    public void deleteDefenceZone(String projectId, String houseId, String groupId) {
        defenceZoneEditUseCase.deleteDefenceZone(projectId, houseId, groupId, new ICommunityHouseSecurityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                resultSuccess(1179649, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                resultError(1179650, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void createDefenceZone(String projectId, String houseId, String zoneName, List<String> deviceIds) {
        // createDefenceZone maps to the use case's saveDefenceZoneDevices, passing a name and a
        // device id list but no groupId.
        defenceZoneEditUseCase.saveDefenceZoneDevices(projectId, houseId, zoneName, deviceIds, new ICommunityHouseSecurityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                resultSuccess(1245185, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                resultError(1245186, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void modifyDefenceZone(String projectId, String houseId, String groupId, String zoneName, int alarmType, List<String> deviceIds) {
        // alarmType is passed to the use case as an unchanged int, together with the full device
        // id list.
        defenceZoneEditUseCase.editDefenceZone(projectId, houseId, groupId, zoneName, alarmType, deviceIds, new ICommunityHouseSecurityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                resultSuccess(1310721, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                resultError(1310722, errorCode, errorMsg);
            }
        });
    }
}
