/*
 * Serves the monthly card screens with two cloud reads. Parking lots come from the SDK's car
 * service and are converted into a tree of domain beans. Card types come from the vehicle business
 * and are copied into a list of the domain type. Both reads report to a car result callback.
 * onDestroy ends both the injected car repository's requests and the vehicle business.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.android.car.bean.MonthlyCardTypeBean;
import com.tuya.community.android.car.bean.TuyaCommunityParkingLotBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.entity.CardTypeBean;
import com.tuya.smart.community.carmanage.domain.entity.ParkingInfoBean;
import com.tuya.smart.community.carmanage.domain.repository.ICarManageRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The monthly card's requests: a community's parking lots, through the SDK's car service of that community (with no
 * service the request is dropped), and a lot's card types. Destroying it cancels the car repository's requests too.
 */
public class CarMonthlyRepository {
    private final ICarManageRepository carRepository;
    private final CommunityVehicleBusiness vehicleBusiness = new CommunityVehicleBusiness();

    public CarMonthlyRepository(ICarManageRepository carRepository) {
        this.carRepository = carRepository;
    }

    public void getParkingInfo(String communityId, final ICommunityCarResultCallback<List<ParkingInfoBean>> callback) {
        // The SDK hands out a car service per community id.
        ITuyaCommunityCarService carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // With no service, the method returns without calling the callback, so the caller gets
        // neither success nor failure.
        if (carService == null) {
            return;
        }
        carService.getParkingLotList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityParkingLotBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityParkingLotBean> result) {
                callback.onSuccess(toParkingInfos(result));
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                callback.onFailure(errorCode, errorMessage);
            }
        });
    }

    public void getCardTypes(String communityId, String parkingLotId, final ICommunityCarResultCallback<ArrayList<CardTypeBean>> callback) {
        // Failures pass on the response's error code and message. On success, the result list is
        // copied into a new list typed as the domain's card type.
        vehicleBusiness.listMonthlyCardTypes(communityId, parkingLotId, new Business.ResultListener<ArrayList<MonthlyCardTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<MonthlyCardTypeBean> result, String apiName) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<MonthlyCardTypeBean> result, String apiName) {
                callback.onSuccess(new ArrayList<CardTypeBean>(result));
            }
        });
    }

    /**
     * Converts lots depth first: each lot's children list goes through the same method, so the
     * whole tree is kept. A null list yields an empty list, so a lot without children gets an
     * empty children list. For example, one lot with two child lots becomes one info whose
     * children hold two infos.
     */
    private static List<ParkingInfoBean> toParkingInfos(List<TuyaCommunityParkingLotBean> lots) {
        List<ParkingInfoBean> infos = new ArrayList<>();
        if (lots != null) {
            for (TuyaCommunityParkingLotBean lot : lots) {
                ParkingInfoBean info = new ParkingInfoBean();
                info.setId(lot.getParkingLotId());
                info.setParentId(lot.getParentId());
                info.setName(lot.getName());
                info.setChildren(toParkingInfos(lot.getChildrenList()));
                infos.add(info);
            }
        }
        return infos;
    }

    public void onDestroy() {
        // Both ends are stopped here: the car repository's requests are cancelled, and the vehicle
        // business held by this repository is destroyed.
        carRepository.cancelRequests();
        vehicleBusiness.onDestroy();
    }
}
