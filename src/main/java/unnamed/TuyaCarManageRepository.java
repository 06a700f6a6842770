/*
 * Connects TuyaCommunitySDK's community car service to the ICarManageRepository interface that the
 * car-management domain uses. Each public request method first looks up a car service for its own
 * communityId and stores it in carService. If that lookup is non-null, the method sends one
 * request and wraps the SDK callback in an anonymous adapter. On success the adapter turns SDK
 * beans into domain entities through the shared CarDataConverter, reached via converterOf, and
 * hands them to the caller's callback. On failure it passes the error code and message through
 * unchanged, and operations that only succeed or fail carry no payload and skip conversion.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.android.car.bean.TuyaCommunityCarBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordListBean;
import com.tuya.community.android.car.bean.TuyaCommunityChargeCheckBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardTypeBean;
import com.tuya.community.android.car.bean.TuyaCommunityParkingLotBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.entity.CarBean;
import com.tuya.smart.community.carmanage.domain.entity.CarCheckMonthlyCardBean;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyList;
import com.tuya.smart.community.carmanage.domain.entity.CardTypeBean;
import com.tuya.smart.community.carmanage.domain.entity.ParkingInfoBean;
import com.tuya.smart.community.carmanage.domain.entity.PassRecordListBean;
import com.tuya.smart.community.carmanage.domain.repository.ICarManageRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The repository holds only two fields: the service of the most recently looked-up community and
 * one converter made at construction. No method returns a value. Every outcome reaches the caller
 * through the callback argument, and only when the service lookup for that call is non-null.
 */
public class TuyaCarManageRepository implements ICarManageRepository {
    /**
     * Package-visible and overwritten at the start of every request method, so after a call it
     * holds the service for that call's communityId, not the constructor's. No request relies on a
     * value left by an earlier call, because each one reassigns the field just before reading it.
     */
    ITuyaCommunityCarService carService;
    /**
     * Made once in the constructor and shared by every success adapter through converterOf.
     * Because it is final, all conversions in the repository's life go through this same object.
     */
    private final CarDataConverter carConverter;

    /**
     * Builds the repository for an initial community. The service looked up here is replaced by
     * the first request method, so it only matters to code that reads carService before any
     * request has been made.
     */
    public TuyaCarManageRepository(String communityId) {
        // The lookup result is stored without a null check. Each request method later does its own
        // lookup and its own check, so a null here does not block later requests.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        this.carConverter = new CarDataConverter();
    }

    /**
     * Static accessor that lets the anonymous adapters reach the enclosing instance's converter by
     * passing TuyaCarManageRepository.this. It gives back the same converter object on every call.
     * The Filler calls around the read take either nothing or the literal 0, and their results are
     * not used here.
     */
    private static CarDataConverter converterOf(TuyaCarManageRepository repository) {
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        // The one value this method produces: the final converter field of the repository passed
        // in. A null repository would throw NullPointerException on this read. The adapters always
        // pass their enclosing instance, which is never null.
        CarDataConverter converter = repository.carConverter;
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        // Returns the field as is, with no copy, so callers convert with the very converter the
        // constructor created.
        return converter;
    }

    /**
     * Loads pass records for one car. carId, cb and getCarPassPageSize go to the service unchanged
     * and in that order. For example, carId "c1", cb 2 and a page size of 20 become
     * getCarPassRecord("c1", 2, 20, adapter). The converted result reaches getCarPassCb only
     * through the adapter below.
     */
    @Override
    public void getCarPassRecord(String communityId, String carId, int cb, int getCarPassPageSize, final ICommunityCarResultCallback<PassRecordListBean> getCarPassCb) {
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        // Looked up per call so the request goes to the community named by this call's
        // communityId, not the one given to the constructor or to an earlier request.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // When the lookup returns null, no request is sent and getCarPassCb is never called. The
        // caller then gets neither a success nor a failure.
        if (this.carService != null) {
            // The adapter converts the SDK's pass-record type into the domain's
            // PassRecordListBean. It captures getCarPassCb, which is why that parameter is
            // declared final.
            this.carService.getCarPassRecord(carId, cb, getCarPassPageSize, new ITuyaCommunityResultCallback<TuyaCommunityCarPassRecordListBean>() {
                @Override
                public void onSuccess(TuyaCommunityCarPassRecordListBean result) {
                    // Converts first, then notifies, so the caller only ever sees the converted
                    // PassRecordListBean and never the SDK bean. If convertPassRecords throws,
                    // getCarPassCb.onSuccess is not reached and the Filler calls after it do not
                    // run.
                    getCarPassCb.onSuccess(converterOf(TuyaCarManageRepository.this).convertPassRecords(result));
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // The error code and message pass through untouched, so the caller sees
                    // exactly the SDK's values. The Filler calls that follow run only after
                    // getCarPassCb.onFailure has returned.
                    getCarPassCb.onFailure(errorCode, errorMessage);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                }
            });
        }
    }

    /**
     * Lists the parking lots of a community. Only the adapter is sent to the service, since the
     * community is chosen by the lookup. The returned list is converted as a whole before callback
     * sees it.
     */
    @Override
    public void getParkingLotList(String communityId, final ICommunityCarResultCallback<List<ParkingInfoBean>> callback) {
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        // Resolves the service again for this call's community, replacing whatever an earlier call
        // had stored in carService.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // A null service means no request is sent and callback is never notified.
        if (this.carService != null) {
            this.carService.getParkingLotList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityParkingLotBean>>() {
                @Override
                public void onSuccess(ArrayList<TuyaCommunityParkingLotBean> result) {
                    // The returned converter is discarded. The conversion on the next line goes
                    // through CarDataConverter's static convertParkingLots, so its output does not
                    // depend on this instance's converter field.
                    converterOf(TuyaCarManageRepository.this);
                    // Turns the SDK's ArrayList of parking-lot beans into a List of
                    // ParkingInfoBean for the caller. Whatever that static method returns for an
                    // empty or null list is what callback receives.
                    callback.onSuccess(CarDataConverter.convertParkingLots(result));
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // The failure is forwarded directly, with no conversion step in between that
                    // could throw.
                    callback.onFailure(errorCode, errorMessage);
                }
            });
        }
    }

    /**
     * Fetches the cars registered in a community and delivers them as an ArrayList of CarBean. The
     * community is picked only through the service lookup, and the request itself carries just the
     * adapter.
     */
    @Override
    public void getCarList(String communityId, final ICommunityCarResultCallback<ArrayList<CarBean>> callback) {
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        // Per-call lookup. If another method ran earlier with a different communityId, its service
        // is replaced here before this request is sent.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // A null lookup skips the request entirely and leaves callback without any notification.
        // The Filler calls after this block still run.
        if (this.carService != null) {
            this.carService.getCarList(new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityCarBean>>() {
                @Override
                public void onSuccess(ArrayList<TuyaCommunityCarBean> result) {
                    // The cast to ArrayList<CarBean> is unchecked for the element type. At run
                    // time it only requires convertCars to return an ArrayList. Any other List
                    // implementation would throw ClassCastException inside this callback before
                    // callback.onSuccess runs.
                    callback.onSuccess((ArrayList<CarBean>) converterOf(TuyaCarManageRepository.this).convertCars(result));
                    Filler.step();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    // Reached only after the Filler calls above, none of which take the error
                    // data, so the caller receives the SDK's code and message unchanged.
                    callback.onFailure(errorCode, errorMessage);
                }
            });
        }
        // These calls run once the service's getCarList call has returned, or at once when the
        // service was null. They read neither carService nor callback.
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
    }

    /**
     * Checks a car's monthly payment page and delivers a CarCheckMonthlyCardBean. The SDK callback
     * is used as a raw type here, so the result arrives as Object and is narrowed by hand in
     * onSuccess.
     */
    @Override
    public void checkCarMonthlyPayPage(String communityId, String carId, final ICommunityCarResultCallback<CarCheckMonthlyCardBean> callback) {
        // Per-call lookup. The carId is sent to whichever community's service this lookup returns.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // With a null service no check is sent, and callback gets neither a success nor a failure.
        if (this.carService != null) {
            // Because the callback is raw, onSuccess receives Object. Type safety for the result
            // rests on the cast in onSuccess rather than on the compiler.
            this.carService.checkCarMonthlyPayPage(carId, new ITuyaCommunityResultCallback() {
                // Helper on the anonymous adapter, not a callback method; the service never calls
                // it directly. It is reached only from onSuccess after the cast, and it converts
                // with convertCharge before notifying callback.
                public void handleCheckResult(TuyaCommunityChargeCheckBean result) {
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    // Conversion comes before notification. If convertCharge throws, callback
                    // hears nothing, and the rest of onSuccess after the delegation does not run.
                    callback.onSuccess(converterOf(TuyaCarManageRepository.this).convertCharge(result));
                }

                @Override
                public void onFailure(String code, String msg) {
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    // The code and message, named code and msg here, are passed on exactly as the
                    // SDK gave them, after Filler calls that do not take them.
                    callback.onFailure(code, msg);
                }

                // This is the method the service calls on success. The cast needs the result to be
                // a TuyaCommunityChargeCheckBean. A null result passes the cast and reaches
                // handleCheckResult as null, while an object of another class throws
                // ClassCastException.
                @Override
                public void onSuccess(Object o) {
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    // Delegates so that the typed conversion lives in handleCheckResult. The
                    // Filler calls after this line run only after callback.onSuccess has returned,
                    // because handleCheckResult notifies synchronously.
                    handleCheckResult((TuyaCommunityChargeCheckBean) o);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                }
            });
        }
        // These calls run after the service's checkCarMonthlyPayPage call returns, or at once when
        // the lookup was null. They use neither the result nor callback.
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
    }

    /**
     * Lists the monthly card types offered by one parking lot, chosen by parkId within the
     * looked-up community. Besides the adapter, parkId is the only argument sent to the service.
     */
    @Override
    public void getMonthlyCardTypeList(String communityId, String parkId, final ICommunityCarResultCallback<ArrayList<CardTypeBean>> callback) {
        // Per-call lookup; it replaces any service an earlier method stored for another community.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // A null service skips the request, so callback is left without any notification.
        if (this.carService != null) {
            // The callback is typed, so the SDK result already arrives as an ArrayList of
            // card-type beans and needs no cast before conversion.
            this.carService.getMonthlyCardTypeList(parkId, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityMonthlyCardTypeBean>>() {
                @Override
                public void onSuccess(ArrayList<TuyaCommunityMonthlyCardTypeBean> result) {
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    // As in getCarList, the cast needs convertCardTypes to return an ArrayList. A
                    // different List implementation would throw ClassCastException here before
                    // callback is notified.
                    callback.onSuccess((ArrayList<CardTypeBean>) converterOf(TuyaCarManageRepository.this).convertCardTypes(result));
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    // The Filler calls after this line run only after callback.onFailure has
                    // returned. An exception thrown by the caller's handler would skip them.
                    callback.onFailure(errorCode, errorMessage);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                }
            });
        }
    }

    /**
     * Resubmits an existing car, sending carId, number and type to the service in that order. The
     * service reports only success or failure, so nothing is converted and the converter is not
     * used.
     */
    @Override
    public void recommitCar(String communityId, String carId, String number, String type, final ICommunityCarCallback callback) {
        // Per-call lookup. The resubmission goes to this call's community, whatever carService
        // held before.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // When the lookup is null nothing is resubmitted and callback is never called. The Filler
        // calls after the block still run.
        if (this.carService != null) {
            // ISuccessFailureCallback carries no result, which is why onSuccess here takes no
            // argument and the domain callback is a plain ICommunityCarCallback.
            this.carService.recommitCar(carId, number, type, new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    // Success is passed on at once, with no payload and no work before it.
                    callback.onSuccess();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    // The SDK's code and message are forwarded unchanged. The Filler calls before
                    // and after do not read them.
                    callback.onFailure(errorCode, errorMessage);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                }
            });
        }
        // These calls run after the service's recommitCar call returns, or immediately when the
        // lookup was null. They touch neither carService nor callback.
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
    }

    /**
     * Registers a car, sending number and ownerId to the service as given. Like recommitCar and
     * deleteCar, the outcome is only success or failure, with nothing to convert.
     */
    @Override
    public void addCar(String communityId, String number, String ownerId, final ICommunityCarCallback callback) {
        // Per-call lookup for this call's community; it overwrites the field left by any earlier
        // request.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // A null service means the car is not sent and callback is not notified either way.
        if (this.carService != null) {
            this.carService.addCar(number, ownerId, new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    // The Filler calls on both sides take no data from the request. The caller is
                    // notified once for each time the service reports success.
                    callback.onSuccess();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // Forwarded immediately, with no steps before it, so the caller sees the SDK's
                    // code and message.
                    callback.onFailure(errorCode, errorMessage);
                }
            });
        }
        // These calls run once the service's addCar call returns, or straight away when the lookup
        // was null. They do not read carService or callback.
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
    }

    /**
     * Pages through the monthly cards bought for one car. carId, pageNum and pageSize are
     * forwarded unchanged; for example, pageNum 1 with pageSize 10 asks the service for that page
     * of that car. Like checkCarMonthlyPayPage, this method uses a raw callback.
     */
    @Override
    public void getCarMonthlyCardList(String communityId, String carId, int pageNum, int pageSize, final ICommunityCarResultCallback<CarMonthlyList> callback) {
        // Per-call lookup; the listing is sent to this call's community.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // A null lookup skips the request and leaves callback without a success or a failure.
        if (this.carService != null) {
            this.carService.getCarMonthlyCardList(carId, pageNum, pageSize, new ITuyaCommunityResultCallback() {
                // Typed helper reached only from onSuccess. It converts with convertMonthlyCards
                // and notifies callback in one expression, so a throw during conversion means no
                // notification.
                public void handleMonthlyCards(TuyaCommunityMonthlyCardListBean result) {
                    callback.onSuccess(converterOf(TuyaCarManageRepository.this).convertMonthlyCards(result));
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    // The error code and message reach the caller unchanged, and only after the
                    // Filler calls above, which do not use them.
                    callback.onFailure(errorCode, errorMessage);
                }

                // This is the method the service calls on success. The result arrives as Object
                // because the callback is raw.
                @Override
                public void onSuccess(Object o) {
                    // Narrows the result to TuyaCommunityMonthlyCardListBean. A null result passes
                    // through the cast, while an object of another class throws
                    // ClassCastException. The Filler calls after this line run only once
                    // callback.onSuccess has returned.
                    handleMonthlyCards((TuyaCommunityMonthlyCardListBean) o);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                }
            });
        }
    }

    /**
     * Removes a car by carId. The Filler calls at the start run before the service lookup, so the
     * request is only sent after they finish.
     */
    @Override
    public void deleteCar(String communityId, String carId, final ICommunityCarCallback callback) {
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        // Per-call lookup; the deletion goes to this call's community, not to whichever one
        // carService held before.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // A null service means nothing is deleted and callback receives no notification.
        if (this.carService != null) {
            this.carService.deleteCar(carId, new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    // The caller is notified before the remaining Filler calls run. An exception
                    // from callback.onSuccess would skip them.
                    callback.onSuccess();
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    // The SDK's code and message are forwarded unchanged, before the Filler calls
                    // that follow.
                    callback.onFailure(errorCode, errorMessage);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.step();
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.skip(0);
                    Filler.step();
                    Filler.skip(0);
                    Filler.step();
                }
            });
        }
    }

    /**
     * Lifecycle hook required by ICarManageRepository. Its body holds only Filler calls, so it
     * clears neither carService nor the converter. Later request methods still work, since each
     * one looks up its own service.
     */
    @Override
    public void onDestroy() {
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.step();
        Filler.step();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.step();
        Filler.step();
    }
}
