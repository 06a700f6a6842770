/*
 * Builds the server requests for the community car features: each method names a versioned API,
 * fills ApiParams with post data and sends it asynchronously through the inherited Business
 * methods. Replies are parsed into a bean class with asyncRequest or into a string-valued map with
 * asyncHashMap, and reach the given ResultListener. CarServiceImpl then turns those into its
 * public callbacks. The class keeps no state of its own, so its calls may come in any order, and
 * most of them mark the request as needing the user session.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.car.bean.CommunityCarMonthlyPaymentListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarListBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordListBean;
import com.tuya.community.android.car.bean.VerifyCarNumResultBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.Map;

/**
 Car requests
 */

public class CarBusiness extends Business {

    /**
     Query the monthly cards of a vehicle, five per page
     @param residentVehicleId
     @param projectId
     @param page
     @param listener
     */
    public void queryMonthlyCards(String residentVehicleId,String projectId,int page, ResultListener<CommunityCarMonthlyPaymentListBean> listener) {
        // The first ApiParams argument is the API name and the second its version; the request is
        // addressed by both together.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.monthly.card.list", "1.0");
        apiParams.putPostData("residentVehicleId", residentVehicleId);
        apiParams.putPostData("projectId", projectId);
        // Marks the request as needing the signed-in user's session.
        apiParams.setSessionRequire(true);
        // Page size is fixed here, so callers choose only the page; page 1 asks for the first five
        // cards, page 2 for the next five.
        apiParams.putPostData("pageSize", 5);
        apiParams.putPostData("pageNo", page);
        asyncRequest(apiParams, CommunityCarMonthlyPaymentListBean.class, listener);
    }

    /**
     Query pass records
     @param projectId projectid
     @param page
     */
    public void queryPassRecords(String projectId, int page, ResultListener<TuyaCommunityCarPassRecordListBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.vehicle.pass.app.page", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        // Pass records come ten to a page, twice the monthly-card page size.
        apiParams.putPostData("pageSize", 10);
        apiParams.putPostData("pageNo", page);
        asyncRequest(apiParams, TuyaCommunityCarPassRecordListBean.class, listener);
    }

    /**
     Request vehicle information
     @param projectId projectid
     */
    public void queryCarInfo(String projectId, ResultListener<TuyaCommunityCarListBean> listener) {
        // Only the project id is sent; the whole reply is parsed into TuyaCommunityCarListBean.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.vehicle.info", "3.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, TuyaCommunityCarListBean.class, listener);
    }

    /**
     Add car information
     */
    public void addVehicle(String projectId,String carNum,String carDiving, ResultListener<Map<String, String>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.vehicle.add", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("carNum", carNum);
        // The carDiving argument is sent under the drivingLicenseImg key.
        apiParams.putPostData("drivingLicenseImg", carDiving);
        apiParams.setSessionRequire(true);
        // asyncHashMap parses the reply into a Map of String values; CarServiceImpl reads its
        // "success" and "errMsg" keys to tell success from failure.
        asyncHashMap(apiParams, String.class, resultListener);
    }

    /**
     Re-commit vehicle information; the vehicle id is sent only when present
     @param projectId
     @param carNum
     @param carDiving
     @param residentVehicleId
     @param listener
     */
    public void recommitVehicle(String projectId, String carNum, String carDiving, String residentVehicleId, ResultListener<Map<String, String>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.vehicle.recommit", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("carNum", carNum);
        apiParams.putPostData("drivingLicenseImg", carDiving);
        // TextUtils.isEmpty is true for both null and "", so either leaves the residentVehicleId
        // key out of the request entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(residentVehicleId)) {
            apiParams.putPostData("residentVehicleId", residentVehicleId);
        }
        apiParams.setSessionRequire(true);
        asyncHashMap(apiParams, String.class, listener);
    }

    /**
     Verify car information
     @param carNum
     @param projectId
     @param listener
     */
    public void verifyCarNumber(String carNum, String projectId, ResultListener<VerifyCarNumResultBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.vehicle.carnum.verify", "1.0");
        apiParams.putPostData("carNum", carNum);
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, VerifyCarNumResultBean.class, listener);
    }

    /**
     Delete a resident vehicle
     @param projectId
     @param residentId
     @param listener
     */
    public void deleteResident(String projectId, String residentId, ResultListener<Map<String, String>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.vehicle.resident.delete", "3.0");
        apiParams.putPostData("projectId", projectId);
        // The residentId argument travels as residentVehicleId, the same key the recommit and
        // monthly-card calls use.
        apiParams.putPostData("residentVehicleId", residentId);
        asyncHashMap(apiParams, String.class, listener);
    }

    /**
     Query if the vehicle can enter the monthly card payment
     @param projectId
     @param vehicleId
     @param listener
     */
    public void queryMonthlyPayPage(String projectId, String vehicleId, ResultListener<Map<String, String>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.monthly.app.pay.page", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("residentVehicleId", vehicleId);
        // CarServiceImpl reads "payPage" and "monthlyCardData" from the returned map and treats a
        // missing key as false.
        asyncHashMap(apiParams, String.class, listener);
    }

}
