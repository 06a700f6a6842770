/*
 * Sends a defence place's reads and writes through two use cases, each obtained from its own
 * HouseSecurityManagerImpl.create() call. Results go to BaseModel's resultSuccess and resultError,
 * which the screen tells apart by code. Edits, device saves and deletes all share one callback
 * shape, so their codes alone do not show which of them finished. onDestroy cancels pending
 * requests on both use cases.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneEditUseCase;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityDivideSettingUseCase;
import com.tuya.smart.community.house.security.model.ISecurityPlaceDetailModel;

import java.util.List;

/**
 * The place detail screen's model: one defence place of a community, loaded through the divide setting use case
 * (1108 with the zone, 1109), saved or deleted through the zone edit use case (1106, 1107).
 */
public class SecurityPlaceDetailModel extends BaseModel implements ISecurityPlaceDetailModel {

    private final ISecurityDivideSettingUseCase divideSettingUseCase;
    private final IHouseSecurityDefanceZoneEditUseCase zoneEditUseCase;

    public SecurityPlaceDetailModel(Context context, SafeHandler handler) {
        super(context, handler);
        divideSettingUseCase = HouseSecurityManagerImpl.create().getDivideSettingUseCase();
        zoneEditUseCase = HouseSecurityManagerImpl.create().getDefenceZoneEditUseCase();
    }

    @Override
    public void requestPlaceDetail(String communityId, String placeId) {
        divideSettingUseCase.getDivideZoneDetail(communityId, placeId, new ICommunityHouseSecurityResultCallback<TuyaCommunityDefenceZoneBean>() {
            @Override
            public void onSuccess(TuyaCommunityDefenceZoneBean result) {
                resultSuccess(1108, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1109, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void loadPlaceDetail(String communityId, String placeId) {
        // Both names start the same request and report the same codes.
        requestPlaceDetail(communityId, placeId);
    }

    @Override
    public void savePlaceDetail(String communityId, String houseId, String placeId, String placeName, int placeType, List<String> deviceIds) {
        // The name and type are sent together with the device ids in one edit.
        zoneEditUseCase.editDefenceZone(communityId, houseId, placeId, placeName, placeType, deviceIds, saveCallback());
    }

    /** A delete status of 1 deletes the place; any other keeps it with the given devices. */
    @Override
    public void saveDefenceZone(String communityId, String floorId, String houseId, String zoneId, int deleteStatus, List<String> deviceIds) {
        // For example, a deleteStatus of 1 deletes the zone and ignores deviceIds; 0 or 2 saves
        // deviceIds to the zone.
        if (deleteStatus == 1) {
            zoneEditUseCase.deleteDefenceZone(communityId, houseId, zoneId, saveCallback());
        } else {
            zoneEditUseCase.saveDefenceZoneDevices(communityId, houseId, zoneId, deviceIds, saveCallback());
        }
    }

    /**
     * A new callback is built for each call. The Boolean is passed on as given, so a false result
     * still reports 1106.
     */
    private ICommunityHouseSecurityResultCallback<Boolean> saveCallback() {
        return new ICommunityHouseSecurityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                resultSuccess(1106, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1107, errorCode, errorMessage);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Both use cases are cancelled, whichever one has requests in flight.
        divideSettingUseCase.cancelRequests();
        zoneEditUseCase.cancelRequests();
    }
}
