/*
 * Wraps the community door endpoints: authorized doors and open-door records for a room, opening a
 * door, reading an open result and fetching a household QR code. Every request needs a session,
 * and each result arrives asynchronously on the given listener. The projectId stored by
 * setProjectId is sent with every call except openDoor, which sends its own projectId argument
 * instead.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.smartdoor.bean.CommunityAuthorizedDoorBean;
import com.tuya.smart.smartdoor.bean.CommunityHouseQrCodeBean;
import com.tuya.smart.smartdoor.bean.CommunityOpenDoorRecordBean;

import java.util.ArrayList;
import java.util.Map;

public class CommunityDoorApi extends CommunityBusiness {

    /**
     * Starts empty, so calls made before setProjectId send an empty projectId.
     */
    private String projectId = "";
    
    public void setProjectId(String projectId) {
       // A null argument is ignored and the earlier value stays in place.
       if (projectId != null) {
        this.projectId = projectId;
       }
    }

    public void listAuthorizedDoors(String roomId, ResultListener<ArrayList<CommunityAuthorizedDoorBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.entrance.device.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("projectId", projectId);
        // The response is parsed as a list of CommunityAuthorizedDoorBean.
        asyncArrayList(apiParams, CommunityAuthorizedDoorBean.class, resultListener);
    }

    public void listOpenDoorRecords(String roomId, ResultListener<ArrayList<CommunityOpenDoorRecordBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.access.log.list", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        asyncArrayList(apiParams, CommunityOpenDoorRecordBean.class, listener);
    }

    /**
     * Sends the projectId argument rather than the stored field; the response is parsed as a map
     * of string values.
     */
    public void openDoor(String roomId, String deviceId, String projectId, String address, ResultListener<Map<String, String>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.entrance.guard.open", "1.0");
        apiParams.putPostData("deviceId",deviceId);
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomId",roomId);
        apiParams.setSessionRequire(true);
        asyncHashMap(apiParams, String.class, resultListener);
    }

    /**
     * Sends the given accessLogId together with the stored projectId; the response is a map of
     * string values.
     */
    public void getOpenDoorResult(String accessLogId, ResultListener<Map<String, String>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.entrance.guard.open.result", "1.0");
        apiParams.putPostData("accessLogId",accessLogId);
        apiParams.putPostData("projectId",projectId);
        apiParams.setSessionRequire(true);
        asyncHashMap(apiParams, String.class, resultListener);
    }

    /**
     * Parses the response as a single CommunityHouseQrCodeBean.
     */
    public void getHouseQrCodeInfo(String roomId, ResultListener<CommunityHouseQrCodeBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.house.hold.code", "1.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomId",roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommunityHouseQrCodeBean.class, listener);
    }
}
