/*
 * Wraps the emergency-help server endpoints. Each method fills an ApiParams with an endpoint name,
 * a version and post fields, then sends it asynchronously through the inherited Business call.
 * That call parses the response into the stated class, or into a list of it, and reports to the
 * listener. No method sets a session requirement, so each keeps whatever ApiParams does by
 * default. UrgentHelpService calls these methods after turning its list arguments into
 * comma-joined strings.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class UrgentHelpApi extends Business {

    /**
     * 紧急求助配置保存
     *
     * @param projectId 项目id
     * @param roomId    房屋id
     * @param contacts  1,2,3
     * @param devices   1,2,3
     * @param shakeable 是否打开震动
     * @param toneAllow 是否打开声音
     */
    public void saveConfig(String projectId, String roomId, String contacts, String devices,
                           boolean shakeable, boolean toneAllow, ResultListener<Boolean> listener) {

        // contacts and devices arrive already joined. When the service had no entries they are
        // empty strings, and those are posted as they are.
        ApiParams apiParams = new ApiParams("tuya.industry.community.app.emergency.config.save", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("contacts", contacts);
        apiParams.putPostData("devices", devices);
        // The two flags are posted as booleans, not as strings.
        apiParams.putPostData("shakeable", shakeable);
        apiParams.putPostData("toneAllow", toneAllow);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 配置查询
     *
     * @param projectId 项目id
     * @param roomId 房屋id
     */
    public void queryConfig(String projectId, String roomId, ResultListener<TuyaCommunityUrgentHelpConfigBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.community.app.emergency.config.detail", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        asyncRequest(apiParams, TuyaCommunityUrgentHelpConfigBean.class, listener);
    }

    /**
     * 求助
     *
     * @param projectId 项目id
     * @param roomId 房屋id
     * @param position
     */
    public void askForHelp(String projectId, String roomId, String lon, String lat, String position, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.community.app.emergency.help.ask.help", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        // The location fields are sent only when position is non-empty. In that case lon and lat
        // are posted as given, with no check of their own. When position is null or "", all three
        // are left out and only the project and room go to the server.
        if (position != null && !TextUtils.isEmpty(position)) {
            apiParams.putPostData("position", position);
            apiParams.putPostData("lon", lon);
            apiParams.putPostData("lat", lat);
        }
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * 紧急求助记录查询
     *
     * @param projectId 项目id
     * @param roomId 房屋id
     * @param pageSize
     */
    public void queryRecord(String projectId, String roomId, String recordId, int pageSize, ResultListener<TuyaCommunityUrgentHelpRecordBean> listener) {
        // recordId and pageSize are posted unchanged; no paging logic or limits are applied here.
        ApiParams apiParams = new ApiParams("tuya.industry.community.app.emergency.help.query.record", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("recordId", recordId);
        apiParams.putPostData("pageSize", pageSize);
        asyncRequest(apiParams, TuyaCommunityUrgentHelpRecordBean.class, listener);
    }

    /**
     * 获取紧急求助可以配置的设备信息
     *
     * @param projectId 项目id
     * @param roomId 房屋id
     * @param communityRoomId
     */
    public void queryDevices(String projectId, String roomId, Long communityRoomId, ResultListener<ArrayList<TuyaCommunityUrgentHelpDeviceBean>> listener) {
        // Unlike the other methods, this uses a different endpoint family at version 2.0. The type
        // field is fixed at 1.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.device.list", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("type", 1);
        apiParams.putPostData("roomId", roomId);
        // communityRoomId is a boxed Long, posted as passed in.
        apiParams.putPostData("communityRoomId", communityRoomId);
        // asyncArrayList reads the response as an array, so the listener receives an ArrayList
        // with each element parsed as TuyaCommunityUrgentHelpDeviceBean.
        asyncArrayList(apiParams, TuyaCommunityUrgentHelpDeviceBean.class, listener);
    }
}
