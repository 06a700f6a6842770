/*
 * Sends the central machine requests for a community: the list call is built here, while the
 * availability check and the call events go through the parent's hasFreeDevice and sendDevice.
 * Replies are parsed by the Business layer, and sendCallEvent narrows the parent's untyped reply
 * to a string for its caller.
 */
package unnamed;

import com.tuya.community.android.visualspeak.bean.TYCentralMachineBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

/**
 * The central machine requests: the community's list, and (as {@link CentralDeviceBusiness} sends them) whether one
 * is free and the call events (2 calls, 11 cancels, 12 hangs up).
 */
public class CentralMachineApi extends CentralDeviceBusiness {

    public void getCentralMachineList(String communityId, ResultListener<ArrayList<TYCentralMachineBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.centraldeivce.list", "1.0");
        apiParams.putPostData("projectId", communityId);
        apiParams.setSessionRequire(true);
        // The community id is posted as projectId, and the reply is parsed as a list of
        // TYCentralMachineBean.
        asyncArrayList(apiParams, TYCentralMachineBean.class, listener);
    }

    public void checkCentralMachineAvailable(String communityId, String deviceId, ResultListener<Object> listener) {
        hasFreeDevice(communityId, deviceId, listener);
    }

    public void sendCallEvent(String communityId, String deviceId, String sn, int type, final ResultListener<String> listener) {
        sendDevice(communityId, deviceId, sn, null, type, new ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object result, String apiName) {
                listener.onFailure(bizResponse, null, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object result, String apiName) {
                // A non-null reply becomes text through String.valueOf, so an Integer 5 arrives as
                // "5"; a null reply stays null. Failures drop the reply and pass null.
                listener.onSuccess(bizResponse, result == null ? null : String.valueOf(result), apiName);
            }
        });
    }
}
