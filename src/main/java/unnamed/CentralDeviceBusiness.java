/*
 * Sends two session-bound POST requests, one per method, each naming an API endpoint at version
 * 1.0 and handing the result to the caller's listener through the inherited asyncRequest with an
 * untyped Object response.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class CentralDeviceBusiness extends Business {

    public void sendDevice(String projectId, String devId, String sn, String communityId, int type, ResultListener<Object> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.centraldeivce.send", "1.0");
        apiParams.putPostData("deviceId", devId);
        apiParams.putPostData("projectId", projectId);
        // The serial number is sent only when non-empty, and the community id goes out under the
        // roomId key.
        if (!TextUtils.isEmpty(sn)) {
            apiParams.putPostData("sn", sn);
        }
        apiParams.putPostData("roomId", communityId);
        apiParams.putPostData("type", type);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Object.class, resultListener);
    }

    public void hasFreeDevice(String projectId, String devId, ResultListener<Object> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.centraldeivce.hasfree", "1.0");
        apiParams.putPostData("deviceId", devId);
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Object.class, resultListener);
    }
}
