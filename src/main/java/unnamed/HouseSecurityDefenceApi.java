/*
 * Wraps the house-security defence endpoints as asynchronous calls that share one pattern: each
 * public method builds an ApiParams from an endpoint-name constant and a version string, adds its
 * arguments as post fields, and hands it to a helper inherited from Business. That helper parses
 * the reply into the given class and reports the outcome to the ResultListener. Calls that return
 * one object use asyncRequest, and calls that return lists use asyncArrayList. Apart from the
 * constant endpoint names, the class holds no fields of its own, and no method here depends on
 * another having been called first.
 */
package unnamed;

import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityModeSettingBean;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityHomeBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

import java.util.ArrayList;

public class HouseSecurityDefenceApi extends Business {

    /**
     * Endpoint names passed as the first ApiParams argument. The version string is chosen at each
     * call site, so renaming or re-versioning an endpoint means checking the method that uses it
     * as well.
     */
    private static final String API_INIT_DATA = "tuya.industry.estate.app.defence.init.data";
    private static final String API_MODE_MODIFY = "tuya.industry.estate.app.defence.mode.modify";
    private static final String API_MODE_LIST = "tuya.industry.estate.app.defence.mode.list";
    private static final String API_MODE_SET = "tuya.industry.estate.app.defence.mode.set";
    private static final String API_CONFIG_DETAIL = "tuya.industry.estate.app.defence.config.detail";
    private static final String API_DEVICE_LIST = "tuya.industry.estate.app.defence.device.list";
    private static final String API_DEFENCE_CONFIG_LIST = "tuya.industry.estate.app.defence.config.list";
    private static final String API_DEFENCE_CONFIG_DELETE = "tuya.industry.estate.app.defence.config.del";
    private static final String API_DEFENCE_CONFIG_MODIFY = "tuya.industry.estate.app.defence.config.modify";
    private static final String API_DEFENCE_CONFIG_CREATE = "tuya.industry.estate.app.defence.config.create";
    private static final String API_ALARM_RECORD_DEVICE_LIST = "tuya.industry.estate.app.defence.alarm.list";
    private static final String API_ALARM_RECORD_IGNORE = "tuya.industry.estate.app.defence.alarm.ignore";
    private static final String API_ALARM_RECORD_DELETE = "tuya.industry.estate.app.defence.alarm.del";

    /**
     * Sends the two ids unchanged and asks for a session-bound request. The reply is parsed into
     * one HouseSecurityHomeBean instead of a list.
     */
    public void getDefenceInitData(String projectId, String roomId , ResultListener<HouseSecurityHomeBean> resultListener){
        TuyaApiParams apiParams = new ApiParams(API_INIT_DATA, "1.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomId",roomId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, HouseSecurityHomeBean.class, resultListener);
    }


    /**
     * Does not call setSessionRequire, unlike getDefenceInitData, so the request keeps whatever
     * session default the library applies. The result arrives as a list of mode beans through
     * asyncArrayList.
     */
    public void listDefenceModes(String projectId ,String roomId,ResultListener<ArrayList<CommunitySecurityModeSettingBean>> resultListener) {
        TuyaApiParams tuyaApiParams = new ApiParams(API_MODE_LIST, "1.0");
        tuyaApiParams.putPostData("projectId", projectId);
        tuyaApiParams.putPostData("roomId", roomId);
        asyncArrayList(tuyaApiParams, CommunitySecurityModeSettingBean.class, resultListener);
    }


    /**
     * The Java names and the wire names differ here: modeId is sent as defenceZoneModeId,
     * afterDefenceUserIds as userIds, defenceReminder as delaySetTime, alarmReminder as
     * delayAlarmTime and switchOpen as notifyProperty. Renaming a parameter therefore does not
     * change the request.
     */
    public void modifyDefenceMode(String projectId ,String modeId,String afterDefenceUserIds,
                                  int defenceReminder,int alarmReminder,int switchOpen ,ResultListener<Boolean> resultListener) {
        TuyaApiParams tuyaApiParams = new ApiParams(API_MODE_MODIFY, "1.0");
        tuyaApiParams.putPostData("projectId", projectId);
        tuyaApiParams.putPostData("defenceZoneModeId", modeId);
        tuyaApiParams.putPostData("userIds", afterDefenceUserIds);
        tuyaApiParams.putPostData("delaySetTime", defenceReminder);
        tuyaApiParams.putPostData("delayAlarmTime", alarmReminder);
        tuyaApiParams.putPostData("notifyProperty", switchOpen);
        tuyaApiParams.setSessionRequire(true);
        // The reply body is parsed as a Boolean, so the listener receives the server's boolean
        // result, not a record.
        asyncRequest(tuyaApiParams, Boolean.class, resultListener);
    }


    /**
     * The enable value is sent as a plain int, and this method passes no range check of its own to
     * the server. The reply is parsed as a Long.
     */
    public void setDefenceMode(String projectId, String defenceZoneModeId,int enable, ResultListener<Long> resultListener){
        TuyaApiParams tuyaApiParams = new ApiParams(API_MODE_SET, "1.0");
        tuyaApiParams.putPostData("projectId", projectId);
        tuyaApiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        tuyaApiParams.putPostData("enable", enable);
        asyncRequest(tuyaApiParams, Long.class, resultListener);
    }


    /**
     * Looks up one zone configuration by its config id within the project and returns the detail
     * bean for that single config.
     */
    public void getDefenceConfigDetail(String projectId, String defenceZoneConfigId, ResultListener<CommunitySecurityPlaceDetailBean> resultListener) {
        TuyaApiParams apiParams = new ApiParams(API_CONFIG_DETAIL,"1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommunitySecurityPlaceDetailBean.class, resultListener);
    }

    /**
     * Two different ids leave this method: houseId is sent under the roomId key, and the Long
     * roomId argument is sent under communityRoomId. Callers must pass them in that order.
     */
    public void listDefenceDevices(String projectId, String houseId,String defenceZoneConfigId,Long roomId, ResultListener<ArrayList<HouseSecurityDefenceDeviceItemBean>> resultListener){
        TuyaApiParams build = new ApiParams(API_DEVICE_LIST,"1.0");
        build.putPostData("projectId", projectId);
        build.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        build.putPostData("roomId",houseId);
        build.putPostData("communityRoomId",roomId);
        asyncArrayList(build,HouseSecurityDefenceDeviceItemBean.class,resultListener);
    }


    /**
     * The roomId argument is sent under the defenceZoneModeId key, so the value the caller
     * supplies is what the server reads as a mode id.
     */
    public void listDefenceConfigs(String projectId, String roomId, ResultListener<ArrayList<CommunitySecurityPlaceConfigBean>> resultListener) {
        TuyaApiParams build = new ApiParams(API_DEFENCE_CONFIG_LIST,"1.0");
        build.putPostData("projectId", projectId);
        build.putPostData("defenceZoneModeId", roomId);
        asyncArrayList(build,CommunitySecurityPlaceConfigBean.class,resultListener);
    }


    /**
     * This is the only call here that uses endpoint version "2.0". Changing it back to "1.0" would
     * target a different server contract. The zone name goes out as name and watchOpen as enable.
     */
    public void modifyDefenceConfig(String projectId, String defenceZoneModeId,String defenceZoneConfigId,
                                    String zoneName,int watchOpen,String deviceIds, ResultListener<Boolean> resultListener) {
        TuyaApiParams tuyaApiParams = new ApiParams(API_DEFENCE_CONFIG_MODIFY, "2.0");
        tuyaApiParams.putPostData("projectId", projectId);
        tuyaApiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        tuyaApiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        tuyaApiParams.putPostData("name", zoneName);
        tuyaApiParams.putPostData("enable", watchOpen);
        tuyaApiParams.putPostData("deviceIds", deviceIds);
        tuyaApiParams.setSessionRequire(true);
        asyncRequest(tuyaApiParams, Boolean.class, resultListener);
    }


    /**
     * Only the project, the mode and one more value are sent. The deviceIds argument travels under
     * the defenceZoneConfigId key. The reply is parsed as a String.
     */
    public void createDefenceConfig(String projectId,String zoneModeId,String deviceIds,ResultListener<String> resultListener) {
        TuyaApiParams tuyaApiParams = new ApiParams(API_DEFENCE_CONFIG_CREATE, "1.0");
        tuyaApiParams.putPostData("projectId", projectId);

        tuyaApiParams.putPostData("defenceZoneModeId", zoneModeId);
        tuyaApiParams.putPostData("defenceZoneConfigId", deviceIds);

        asyncRequest(tuyaApiParams, String.class, resultListener);
    }


    /**
     * The configId argument is sent under the deviceIds key, and the name is sent alongside it. No
     * session flag is set.
     */
    public void deleteDefenceConfig(String projectId, String zoneModeId, String name, String configId, ResultListener<String> resultListener) {
        TuyaApiParams apiParams = new ApiParams(API_DEFENCE_CONFIG_DELETE, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", zoneModeId);
        apiParams.putPostData("name", name);
        apiParams.putPostData("deviceIds", configId);
        asyncRequest(apiParams, String.class, resultListener);
    }

    /**
     * alarmIds goes out as alarmRecordId together with pageSize. The result is a single response
     * bean that wraps the records, not a bare list.
     */
    public void listAlarmRecords(String projectId, String roomId,String alarmIds,int pageSize,
                                 ResultListener<HouseSecurityAlarmRecordResponseBean> resultListener) {
        TuyaApiParams apiParams = new ApiParams(API_ALARM_RECORD_DEVICE_LIST,"1.0");
        apiParams.putPostData("projectId",projectId);
        apiParams.putPostData("roomId",roomId);
        apiParams.putPostData("alarmRecordId",alarmIds);
        apiParams.putPostData("pageSize",pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, HouseSecurityAlarmRecordResponseBean.class, resultListener);
    }

    /**
     * The argument names do not match the wire keys: houseId is sent as alarmRecordId and the int
     * roomId as operateType. Callers should pass values by position according to those keys.
     */
    public void ignoreAlarm(String projectId, String houseId, int roomId, ResultListener<String> resultListener) {
        TuyaApiParams apiParams = new ApiParams(API_ALARM_RECORD_IGNORE,"1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId", houseId);
        apiParams.putPostData("operateType", roomId);
        asyncRequest(apiParams, String.class, resultListener);
    }

    /**
     * Removes one alarm record by its id inside the project. This is a session-bound request, and
     * the reply is handed back as a String.
     */
    public void deleteAlarmRecord(String projectId, String recordId, ResultListener<String> resultListener) {
        TuyaApiParams apiParams = new ApiParams(API_ALARM_RECORD_DELETE, "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId", recordId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, String.class, resultListener);
    }
}
