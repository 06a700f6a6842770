/*
 * Implements the community car service on top of CarBusiness, plus CommunityVehicleBusiness for
 * parking lots, with every request bound to the project id given at construction. Each request
 * method starts one asynchronous call and wraps the caller's callback in a
 * Business.ResultListener. A server or transport failure forwards the response's error code and
 * message. A success passes the bean through, converts it, or decodes a string map whose "success"
 * and "errMsg" keys choose between onSuccess and onFailure. A null callback is tolerated
 * throughout: the request is still sent and its result dropped. onDestroy releases both business
 * objects.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.car.api.ITuyaCommunityCarService;
import com.tuya.community.android.car.bean.CommunityCarMonthlyPaymentBean;
import com.tuya.community.android.car.bean.CommunityCarMonthlyPaymentListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarCheckMonthlyCardBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarMonthlyPaymentBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarMonthlyPaymentListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordListBean;
import com.tuya.community.android.car.bean.TuyaCommunityParkingLotBean;
import com.tuya.community.android.car.bean.VerifyCarNumResultBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarServiceImpl implements ITuyaCommunityCarService {
    /**
     * Created in the constructor and used for all car requests; onDestroy releases it.
     */
    CarBusiness carBusiness;
    /**
     * Set once by the constructor and sent with every request.
     */
    String projectId;
    /** The parking lots' request, which the other version's vehicle business sends. */
    private final CommunityVehicleBusiness vehicleBusiness = new CommunityVehicleBusiness();
    /**
     * Binds the service to one project; a different project needs a new instance.
     */
    public CarServiceImpl(String projectId) {
        this.projectId = projectId;
        carBusiness  = new CarBusiness();
    }


    @Override
    public void getCarInformation(final ITuyaCommunityResultCallback<TuyaCommunityCarListBean> resultCallback) {
        carBusiness.queryCarInfo(projectId, new Business.ResultListener<TuyaCommunityCarListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityCarListBean tuyaCarListBean, String s) {
                // Failures report the BusinessResponse's code and message; the bean and string
                // passed alongside are not used.
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityCarListBean tuyaCarListBean, String s) {
                if (resultCallback != null) {
                    // The bean is handed on unchanged.
                    resultCallback.onSuccess(tuyaCarListBean);
                }
            }
        });
    }

    @Override
    public void getCarPassRecord(int pageSize, int page, final ITuyaCommunityResultCallback<TuyaCommunityCarPassRecordListBean> resultCallback) {
        carBusiness.queryPassRecords(projectId, page, new Business.ResultListener<TuyaCommunityCarPassRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityCarPassRecordListBean bean, String s) {
                if(resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityCarPassRecordListBean bean, String s) {
                if(resultCallback != null) {
                    resultCallback.onSuccess(bean);
                }
            }
        });
    }

    @Override
    public void getCarMonthlyCardList(String carNum, int pageSize, int page, final ITuyaCommunityResultCallback<TuyaCommunityCarMonthlyPaymentListBean> resultCallback) {
        // carNum is sent as the residentVehicleId post field of queryMonthlyCards.
        carBusiness.queryMonthlyCards(carNum, projectId, page, new Business.ResultListener<CommunityCarMonthlyPaymentListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityCarMonthlyPaymentListBean communityCarMonthlyPaymentListBean, String s) {
                if (resultCallback != null){
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityCarMonthlyPaymentListBean communityCarMonthlyPaymentListBean, String s) {
                if (resultCallback != null) {
                    // The server bean is converted to the public monthly-payment type before it
                    // reaches the callback.
                    resultCallback.onSuccess(convertMonthlyList(communityCarMonthlyPaymentListBean));
                }
            }
        });
    }

    /**
     * Copies the server's monthly-card list into the public bean type. A null input yields a new
     * bean with nothing set. A null or empty data list still copies hasMore but leaves data at the
     * bean's default.
     */
    private TuyaCommunityCarMonthlyPaymentListBean convertMonthlyList(CommunityCarMonthlyPaymentListBean result) {
        TuyaCommunityCarMonthlyPaymentListBean carMonthlyPaymentList = new TuyaCommunityCarMonthlyPaymentListBean();
        if (result != null) {
            carMonthlyPaymentList.setHasMore(result.isHasMore());
            if (result.getData() != null && result.getData().size() > 0) {
                // A new list is built, so the returned bean does not share the server bean's list.
                List<TuyaCommunityCarMonthlyPaymentBean> dataList = new ArrayList<>();
                for (CommunityCarMonthlyPaymentBean communityCarMonthlyPaymentBean : result.getData()) {
                    TuyaCommunityCarMonthlyPaymentBean tuyaCommunityCarMonthlyPaymentBean = new TuyaCommunityCarMonthlyPaymentBean();
                    tuyaCommunityCarMonthlyPaymentBean.setEndDate(communityCarMonthlyPaymentBean.getEndDate());
                    tuyaCommunityCarMonthlyPaymentBean.setMonthlyCardId(communityCarMonthlyPaymentBean.getMonthlyCardId());
                    tuyaCommunityCarMonthlyPaymentBean.setStartDate(communityCarMonthlyPaymentBean.getStartDate());
                    // Status codes map as 1 to Normal and 2 to Outdated; every other value, such
                    // as 0 or 3, becomes Forbid.
                    int cardStatus = communityCarMonthlyPaymentBean.getCardStatus();
                    if (cardStatus == 1) {
                        tuyaCommunityCarMonthlyPaymentBean.setCardStatus(SecurityModeStatus.Normal);
                    } else if (cardStatus == 2) {
                        tuyaCommunityCarMonthlyPaymentBean.setCardStatus(SecurityModeStatus.Outdated);
                    } else {
                        tuyaCommunityCarMonthlyPaymentBean.setCardStatus(SecurityModeStatus.Forbid);
                    }
                    dataList.add(tuyaCommunityCarMonthlyPaymentBean);
                }
                carMonthlyPaymentList.setData(dataList);
            }
        }
        return carMonthlyPaymentList;
    }

    @Override
    public void deleteCar(String carNum, final ISuccessFailureCallback resultCallback) {
        // carNum travels as the residentVehicleId of deleteResident.
        carBusiness.deleteResident(projectId,carNum, new Business.ResultListener<Map<String,String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> stringMap, String s) {
                if(resultCallback != null){
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> stringMap, String s) {
                if (resultCallback != null) {
                    // A transport success can still be a business failure, so dispatchMapResult
                    // decides from the map's contents.
                    dispatchMapResult(stringMap, resultCallback);
                }
            }
        });
    }

    /**
     * Used by deleteCar, which calls it only after checking that resultCallback is not null; the
     * map comes from asyncHashMap.
     */
    private void dispatchMapResult(Map<String, String> stringMap, ISuccessFailureCallback resultCallback) {
        // The "success" key takes precedence, and onSuccess fires only when its value is exactly
        // "true". Otherwise "errMsg" is reported as a failure with an empty error code.
        if(stringMap.containsKey("success")){
            // TextUtils.equals compares case-sensitively, so {"success":"TRUE"} takes the failure
            // branch, and with no "errMsg" key the message passed is null.
            boolean result = TextUtils.equals(stringMap.get("success"), "true");
            if(result){
                resultCallback.onSuccess();
            } else {
                resultCallback.onFailure("", stringMap.get("errMsg"));
            }
        }else{
            resultCallback.onFailure("", stringMap.get("errMsg"));
        }
    }

    @Override
    public void checkCarMonthlyPayPage(String carNum, final ITuyaCommunityResultCallback<TuyaCommunityCarCheckMonthlyCardBean> resultCallback) {
        carBusiness.queryMonthlyPayPage(projectId, carNum, new Business.ResultListener<Map<String, String>>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Map<String, String> map, String s) {
                        if (resultCallback != null) {
                            resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Map<String, String> map, String s) {
                        if (resultCallback != null) {
                            TuyaCommunityCarCheckMonthlyCardBean carCheckMonthlyCardBean = new TuyaCommunityCarCheckMonthlyCardBean();
                            // Empty defaults make a missing key read as false below.
                            String monthlyCardData = "";
                            String goPayPage = "";

                            if(map.containsKey("monthlyCardData")){
                                monthlyCardData = map.get("monthlyCardData");
                            }
                            if(map.containsKey("payPage")){
                                goPayPage = map.get("payPage");
                            }
                            // Only the exact string "1" counts as true: a reply with payPage "1"
                            // and monthlyCardData "0" gives goPayPage true and haveMonthlyCardData
                            // false.
                            carCheckMonthlyCardBean.setGoPayPage(TextUtils.equals("1", goPayPage));
                            carCheckMonthlyCardBean.setHaveMonthlyCardData(TextUtils.equals("1", monthlyCardData));
                            resultCallback.onSuccess(carCheckMonthlyCardBean);
                        }
                    }
                }
        );
    }

    @Override
    public void verifyCarNumber(String carNum, final ISuccessFailureCallback resultCallback) {
        carBusiness.verifyCarNumber(carNum, projectId, new Business.ResultListener<VerifyCarNumResultBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, VerifyCarNumResultBean result, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, VerifyCarNumResultBean result, String s) {
                if (resultCallback != null) {
                    // A successful reply can still carry a refusal: isSuccess false becomes
                    // onFailure with an empty code and the bean's own errMsg.
                    if (result.isSuccess()) {
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onFailure("", result.getErrMsg());
                    }
                }
            }
        });
    }

    @Override
    public void addCar(String carNum, String carDiving, final ISuccessFailureCallback resultCallback) {
        carBusiness.addVehicle(projectId,carNum,carDiving, new Business.ResultListener<Map<String,String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> stringMap, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> stringMap, String s) {
                if (resultCallback != null) {
                    // The same decoding as dispatchMapResult, written inline. A missing "success"
                    // key gives null, "true".equals(null) is false, and the failure carries
                    // whatever "errMsg" holds, possibly null.
                    String result = stringMap.get("success");
                    if("true".equals(result)){
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onFailure("", stringMap.get("errMsg"));
                    }
                }
            }
        });
    }

    @Override
    public void recommitCar(String carNum, String carDiving, String carId, final ISuccessFailureCallback resultCallback) {
        carBusiness.recommitVehicle(projectId, carNum, carDiving, carId,  new Business.ResultListener<Map<String,String>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map<String, String> stringMap, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map<String, String> stringMap, String s) {
                if (resultCallback != null) {
                    // Mirrors addCar's check; an empty carId is left out of the request by
                    // recommitVehicle.
                    String result = stringMap.get("success");
                    if("true".equals(result)){
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onFailure("", stringMap.get("errMsg"));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only carBusiness is null-checked; vehicleBusiness is final and assigned at its
        // declaration.
        if(carBusiness != null) {
            carBusiness.onDestroy();
        }
        // The parking-lot business is a separate Business object, so it is released on its own.
        vehicleBusiness.onDestroy();
    }

    @Override
    public void getParkingLotList(final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityParkingLotBean>> resultCallback) {
        // Unlike the car calls, parking lots use the generic resultListener helper, which passes
        // the ArrayList through unchanged.
        vehicleBusiness.listParkingLots(projectId, resultListener(resultCallback));
    }

    /** Hands a request's answer or the server's error on to the callback, when there is one. */
    private static <T> Business.ResultListener<T> resultListener(final ITuyaCommunityResultCallback<T> resultCallback) {
        // One anonymous listener serves any result type T, doing for every T what the car methods
        // write out by hand.
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, T result, String s) {
                if (resultCallback != null) {
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, T result, String s) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        };
    }
}
