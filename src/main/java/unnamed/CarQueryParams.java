/*
 * Implements the car repository over the community SDK's car service. Each operation first looks
 * up the service for the given community and stores it in the carService field, then sends the
 * request and adapts the SDK callback to the app's callback, mapping result beans through a shared
 * CarDataMapper. The field therefore holds the service of the most recent call, and cancelRequests
 * calls onDestroy on that one. A null app callback is allowed: results and failures are then
 * dropped. When the SDK returns no service, the callback receives onFailure with code
 * CAR_SERVICE_UNAVAILABLE and the community id in the message.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.android.car.bean.TuyaCommunityCarCheckMonthlyCardBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarMonthlyPaymentListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordListBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarCallback;
import com.tuya.smart.community.carmanage.domain.callback.ICommunityCarResultCallback;
import com.tuya.smart.community.carmanage.domain.entity.CarBean;
import com.tuya.smart.community.carmanage.domain.entity.CarMonthlyListBean;
import com.tuya.smart.community.carmanage.domain.entity.PassRecordListBean;
import com.tuya.smart.community.carmanage.domain.repository.ICarManageRepository;

import java.util.List;

public class CarQueryParams implements ICarManageRepository {

    /**
     * Package-visible and overwritten by every operation; cancelRequests acts on whichever service
     * was fetched last.
     */
    ITuyaCommunityCarService carService;
    private final CarDataMapper carMapper;

    /**
     * Fetches a service for the given community up front; each operation still fetches again for
     * its own community id.
     */
    public CarQueryParams(String communityId) {
        carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        carMapper = new CarDataMapper();
    }


    @Override
    public void queryCars(String communityId, ICommunityCarResultCallback<List<CarBean>> callback) {

        // Refetching here means a call for another community switches the field to that
        // community's service.
        carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        // When the SDK returns no service, the callback gets onFailure.
        if (carService != null) {

            // The anonymous callback captures the caller's callback and the mapper, so both stay
            // reachable until the SDK responds.
            ITuyaCommunityResultCallback<TuyaCommunityCarListBean> resultCallback = new ITuyaCommunityResultCallback<TuyaCommunityCarListBean>() {
                @Override
                public void onSuccess(TuyaCommunityCarListBean carListBean) {
                    handleCarList(carListBean);
                }

                // The SDK bean's vehicle list goes through toCarBeans, so a null or empty list
                // reaches the caller as an empty list.
                public void handleCarList(TuyaCommunityCarListBean carListBean) {
                    if (callback != null) {
                        callback.onSuccess(carMapper.toCarBeans(carListBean.getVehicleInfos()));
                    }

                }

                // The SDK's error code and message pass to the caller unchanged, so callers see
                // the SDK's own codes as well as CAR_SERVICE_UNAVAILABLE.
                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                }
            };
            // The request carries no community id; the service instance fetched above decides the
            // community.
            carService.getCarInformation(resultCallback);
        } else if (callback != null) {
            callback.onFailure("CAR_SERVICE_UNAVAILABLE", "car service is null for community " + communityId);
        }
    }


    @Override
    public void queryPassRecords(String communityId, int pageNo, int pageSize,
                                 ICommunityCarResultCallback<PassRecordListBean> callback) {

        // Same lookup-then-request flow as queryCars; an empty page still succeeds, with hasMore
        // copied and no data list set.
        carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        if (carService != null) {
            ITuyaCommunityResultCallback<TuyaCommunityCarPassRecordListBean> resultCallback = new ITuyaCommunityResultCallback<TuyaCommunityCarPassRecordListBean>() {

                @Override
                public void onSuccess(TuyaCommunityCarPassRecordListBean passRecordListBean) {
                    handlePassRecords(passRecordListBean);
                }

                // Mapping happens only when a callback is present, so with a null callback the SDK
                // bean is never converted.
                public void handlePassRecords(TuyaCommunityCarPassRecordListBean passRecordListBean) {
                    if (callback != null) {
                        callback.onSuccess(carMapper.toPassRecordList(passRecordListBean));
                    }

                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg);
                    }

                }
            };
            // pageNo and pageSize pass to the SDK unchanged; this class does no range checks on
            // them.
            carService.getCarPassRecord(pageNo, pageSize, resultCallback);
        } else if (callback != null) {
            callback.onFailure("CAR_SERVICE_UNAVAILABLE", "car service is null for community " + communityId);
        }
    }


    @Override
    public void queryMonthlyCards(String communityId, String carNum, int pageNo, int pageSize,
                                  ICommunityCarResultCallback<CarMonthlyListBean> callback) {
        carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);

        if (carService != null) {
            ITuyaCommunityResultCallback<TuyaCommunityCarMonthlyPaymentListBean> resultCallback = new ITuyaCommunityResultCallback<TuyaCommunityCarMonthlyPaymentListBean>() {

                @Override
                public void onSuccess(TuyaCommunityCarMonthlyPaymentListBean carListBean) {
                    handleMonthlyList(carListBean);
                }

                public void handleMonthlyList(TuyaCommunityCarMonthlyPaymentListBean carListBean) {
                    if (callback != null) {
                        // toCarMonthlyList keeps hasMore and converts each payment's card status
                        // to its int value.
                        CarMonthlyListBean paymentListBean = carMapper.toCarMonthlyList(carListBean);
                        callback.onSuccess(paymentListBean);
                    }

                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                }
            };
            // For example pageNo 1 and pageSize 20 are sent as given, and whatever page comes back
            // is mapped into one CarMonthlyListBean.
            carService.getCarMonthlyCardList(carNum, pageNo, pageSize, resultCallback);
        } else if (callback != null) {
            callback.onFailure("CAR_SERVICE_UNAVAILABLE", "car service is null for community " + communityId);
        }
    }

    @Override
    public void deleteCar(final String communityId, final String carNum, final ICommunityCarCallback callback) {

        // Success carries no data, so the SDK's no-argument success maps one-to-one to the app
        // callback.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        if (carService != null) {
            // Each void operation (delete, verify, bind, recommit) uses this same adapter: success
            // and failure forward directly, each guarded against a null callback.
            ISuccessFailureCallback iSuccessFailureCallback = new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                }
            };
            this.carService.deleteCar(carNum, iSuccessFailureCallback);
        } else if (callback != null) {
            callback.onFailure("CAR_SERVICE_UNAVAILABLE", "car service is null for community " + communityId);
        }
    }


    @Override
    public void queryCarDetail(String communityId, String carNum,
                               ICommunityCarResultCallback<MonthlyCardResult> callback) {
        // The result is a MonthlyCardResult built inline here rather than a bean from
        // CarDataMapper.
        carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        if (carService != null) {
            ITuyaCommunityResultCallback<TuyaCommunityCarCheckMonthlyCardBean> resultCallback = new ITuyaCommunityResultCallback<TuyaCommunityCarCheckMonthlyCardBean>() {

                @Override
                public void onSuccess(TuyaCommunityCarCheckMonthlyCardBean monthBean) {
                    handleCheckResult(monthBean);
                }

                public void handleCheckResult(TuyaCommunityCarCheckMonthlyCardBean monthBean) {
                    if (callback != null) {
                        // Only two flags from the SDK bean reach the caller: whether monthly card
                        // data exists and whether the payment page should be opened.
                        MonthlyCardResult result = new MonthlyCardResult(monthBean.isHaveMonthlyCardData(),
                                monthBean.isGoPayPage());
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg);
                    }

                }
            };
            // The SDK check is keyed on the plate number alone within the fetched community
            // service.
            carService.checkCarMonthlyPayPage(carNum, resultCallback);
        } else if (callback != null) {
            callback.onFailure("CAR_SERVICE_UNAVAILABLE", "car service is null for community " + communityId);
        }
    }


    @Override
    public void unbindCar(final String communityId, final String carNum, final ICommunityCarCallback callback) {
        // The request sent is the SDK's verifyCarNumber for this plate;
        // CarManageModel.verifyCarNumber is the caller that reaches it.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        if (carService != null) {
            ISuccessFailureCallback iSuccessFailureCallback = new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                }
            };
            // The plate number is the only argument the SDK needs; the callback signals only pass
            // or fail.
            carService.verifyCarNumber(carNum, iSuccessFailureCallback);
        } else if (callback != null) {
            callback.onFailure("CAR_SERVICE_UNAVAILABLE", "car service is null for community " + communityId);
        }
    }

    @Override
    public void bindCar(final String communityId,
                        final String carNum, final String imgUrl,
                        final ICommunityCarCallback callback) {
        // Adds the car with its plate number and image URL; the communityId only selects which
        // service instance receives it.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        if (carService != null) {
            ISuccessFailureCallback iSuccessFailureCallback = new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                }
            };

            carService.addCar(carNum, imgUrl, iSuccessFailureCallback);
        } else if (callback != null) {
            callback.onFailure("CAR_SERVICE_UNAVAILABLE", "car service is null for community " + communityId);
        }
    }


    @Override
    public void addMonthlyCard(String communityId, final String carId, final String carNumber, final String imgUrl,
                               final ICommunityCarCallback callback) {

        // Sends the SDK's recommitCar with car id, plate number and image URL;
        // CarManageModel.recommitCar is the entry point that reaches it.
        this.carService = TuyaCommunitySDK.getTuyaCommunityCarInstance(communityId);
        if (carService != null) {
            ISuccessFailureCallback iSuccessFailureCallback = new ISuccessFailureCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onFailure(errorCode, errorMsg);
                    }
                }
            };

            carService.recommitCar(carId, carNumber, imgUrl, iSuccessFailureCallback);
        } else if (callback != null) {
            callback.onFailure("CAR_SERVICE_UNAVAILABLE", "car service is null for community " + communityId);
        }

    }

    @Override
    public void cancelRequests() {
        // Destroys only the service stored by the latest operation or the constructor; services
        // fetched earlier for other communities are not touched here.
        carService.onDestroy();
    }

}
