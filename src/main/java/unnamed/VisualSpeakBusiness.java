/*
 * Wraps the intercom cloud APIs: listing callable devices, opening a door, rejecting a call, and
 * querying a call's conversation status. Each method fills an ApiParams with the caller's values
 * and marks the request as needing a session. It then sends the request through the async helpers
 * inherited from Business. The results go to the caller's ResultListener, and no state is kept
 * between calls.
 */
package unnamed;

import com.tuya.community.android.visualspeak.bean.VisualSpeakDeviceBean;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class VisualSpeakBusiness extends Business {

    /**
     * The devId argument is sent under the key "roomId". asyncArrayList parses the response into a
     * list of VisualSpeakDeviceBean.
     */
    public void getCallList(String projectId, String devId, ResultListener<ArrayList<VisualSpeakDeviceBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.call.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", devId);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, VisualSpeakDeviceBean.class, listener);
    }

    public void openDoor(String whDeviceId, String projectId, String devId, ResultListener<Object> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.open.door", "1.0");
        // whDeviceId names the door device and is sent as "deviceId". The result is parsed as a
        // plain Object because callers only need success or failure.
        apiParams.putPostData("deviceId", whDeviceId);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", devId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Object.class, listener);
    }

    public void rejectCall(String projectId, String devId, String deviceId, String sn, ResultListener<String> listener) {
        // deviceId and sn identify the call being rejected, and devId is again sent as "roomId".
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.reject", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", devId);
        apiParams.putPostData("deviceId",deviceId);
        apiParams.putPostData("sn", sn);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, listener);
    }

    public void getConversationStatus(String deviceId, String projectId, String roomId, String sn, ResultListener<VisualTalkStatus> listener) {
        // The same deviceId, roomId and sn identify the call. The result is parsed into a
        // VisualTalkStatus, which holds the conversation status as a string.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.cloudtalk.conversationStatus", "1.0");
        apiParams.putPostData("deviceId", deviceId);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("sn", sn);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, VisualTalkStatus.class, listener);
    }
}
