/*
 * Wraps the estate-app defence endpoints. Each method builds an ApiParams from an endpoint name
 * and version, puts its arguments into the post data under keys named after the parameters, and
 * passes it to the inherited Business helpers with the class to parse the reply into.
 * Single-object replies go through asyncRequest, and list replies go through asyncArrayList with
 * the element class, so the listener's generic type must match the class passed. The class
 * declares no fields of its own; HouseSecurityManager holds one instance and adapts its listeners
 * to the public callbacks.
 */
package unnamed;

import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class HouseSecurityApi extends Business {

    //首页数据获取
    public void fetchHomeData(String projectId, String roomId, ResultListener<HouseSecurityHomeBean> listener) {
        // Asks for the home-screen defence data of one room in a project and parses the reply into
        // a single HouseSecurityHomeBean.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.init.data", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        // The session flag is set before asyncRequest so the request is sent with it; methods that
        // set it do so after all post data is in place.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, HouseSecurityHomeBean.class, listener);
    }

    /**
     * Fetches alarm records for a room, sending alarmRecordId and pageSize with the ids. The reply
     * is parsed into one response bean rather than through asyncArrayList, so the records arrive
     * wrapped in that object.
     */
    public void getAlarmRecords(String projectId,String roomId,String alarmRecordId,int pageSize,ResultListener<HouseSecurityAlarmRecordResponseBean> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.alarm.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("alarmRecordId", alarmRecordId);
        // pageSize goes out as an int exactly as given, with no range check here.
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, HouseSecurityAlarmRecordResponseBean.class, listener);
    }

    /**
     * Deletes one alarm record, identified by project and record id only, with no room id; the
     * server reply is handed back as a raw String.
     */
    public void deleteAlarmRecord(String projectId,String alarmRecordId,ResultListener<String> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.alarm.del", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId",alarmRecordId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams,String.class,listener);
    }

    //布防状态设置API
    public void setDefenceMode(String projectId,String defenceZoneModeId,int enable,ResultListener<Long> listener){
        // Switches a defence mode on or off. enable is an int flag sent unchanged, and the reply
        // is parsed as a Long.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.mode.set", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("enable", enable);
        asyncRequest(apiParams,Long.class,listener);

    }

    /**
     * Loads the details of one defence zone config, keyed by project and config id, into a
     * CommunitySecurityPlaceDetailBean.
     */
    public void getDefenceZoneDetail(String projectId,String defenceZoneConfigId,ResultListener<CommunitySecurityPlaceDetailBean> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.detail", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams,CommunitySecurityPlaceDetailBean.class,listener);
    }

    //编辑防区
    public void modifyDefenceZone(String projectId,String defenceZoneModeId,String defenceZoneConfigId, String name, int enable,String deviceIds,ResultListener<Boolean> listener){
        // This is the only request in the class sent as version 2.0; the other twelve use 1.0.
        // deviceIds is one String, so any list of devices has to be encoded into it by the caller
        // before this call.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.modify", "2.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("defenceZoneConfigId",defenceZoneConfigId);
        apiParams.putPostData("name",name);
        apiParams.putPostData("enable",enable);
        apiParams.putPostData("deviceIds",deviceIds);
        apiParams.setSessionRequire(true);
        // The Boolean parsed from the reply is what the listener receives on success.
        asyncRequest(apiParams,Boolean.class,listener);
    }

    //创建防区
    public void createDefenceZone(String projectId,String defenceZoneModeId,String defenceZoneConfigId,ResultListener<String> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.create", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId",defenceZoneModeId);
        apiParams.putPostData("defenceZoneConfigId",defenceZoneConfigId);
        asyncRequest(apiParams,String.class,listener);
    }

    public void deleteDefenceZone(String projectId,String defenceZoneModeId,String name,String deviceIds,ResultListener<String> listener){
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.del", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId",defenceZoneModeId);
        apiParams.putPostData("name",name);
        apiParams.putPostData("deviceIds",deviceIds);
        asyncRequest(apiParams,String.class,listener);
    }

    //忽略告警
    public void ignoreAlarm(String projectId,String alarmRecordId,int operateType,ResultListener<String> listener){
        // Marks an alarm as ignored; operateType is passed through as an int, with no check here
        // on which values are allowed.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.alarm.ignore", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("alarmRecordId", alarmRecordId);
        apiParams.putPostData("operateType", operateType);
        asyncRequest(apiParams,String.class,listener);
    }

    //防区列表查询
    public void getDefenceZoneList(String projectId,String defenceZoneModeId,ResultListener<ArrayList<CommunitySecurityPlaceConfigBean>> listener){
        // Lists the zone configs under one mode. asyncArrayList takes the element class, so the
        // listener receives an ArrayList of CommunitySecurityPlaceConfigBean rather than a single
        // bean.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.config.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        asyncArrayList(apiParams,CommunitySecurityPlaceConfigBean.class,listener);

    }

    //获取布防模式列表
    public void getSecurityModeList(String projectId,String roomId,ResultListener<ArrayList<CommunitySecurityModeSettingBean>> listener){
        // Lists the defence modes of a room, parsed element by element into
        // CommunitySecurityModeSettingBean.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.mode.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("roomId", roomId);
        asyncArrayList(apiParams,CommunitySecurityModeSettingBean.class,listener);
    }

    public void editSecurityMode(String projectId,String defenceZoneModeId,String userIds,int delaySetTime,int delayAlarmTime,int notifyProperty,ResultListener<Boolean> listener){
        // Updates a mode's settings. userIds is a single String, and delaySetTime, delayAlarmTime
        // and notifyProperty are ints sent exactly as given, so any validation of their ranges
        // happens before this call or on the server.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.mode.modify", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneModeId", defenceZoneModeId);
        apiParams.putPostData("userIds", userIds);
        apiParams.putPostData("delaySetTime", delaySetTime);
        apiParams.putPostData("delayAlarmTime", delayAlarmTime);
        apiParams.putPostData("notifyProperty", notifyProperty);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams,Boolean.class,listener);
    }

    public void getDefenceDeviceList(String projectId,String roomId,String defenceZoneConfigId,Long communityRoomId,ResultListener<ArrayList<HouseSecurityDefenceDeviceItemBean>> listener){
        // Lists devices for a zone config. communityRoomId is a boxed Long, so unlike the int
        // parameters elsewhere it can be null when it reaches putPostData.
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.defence.device.list", "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        apiParams.putPostData("roomId", roomId);
        apiParams.putPostData("communityRoomId", communityRoomId);
        asyncArrayList(apiParams,HouseSecurityDefenceDeviceItemBean.class,listener);

    }
}
