/*
 * Builds the API requests behind the community security features: alarm records, the project's
 * security overview, arming modes, defence zones and the devices in them. Every method follows one
 * pattern. It creates ApiParams from an API name and version, puts the ids and values as post
 * data, and optionally requires a session. It then hands off to the inherited asyncRequest for a
 * single parsed object, or to asyncArrayList for a list of beans. Results and errors arrive later
 * on the given listener. None of the methods returns a value or keeps state between calls.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityCreateDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityModeBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能安全业务
 *
 */
public class SecurityBusiness extends Business {

    /**
     * 安防报警记录查询
     */
    public void requestAlarmList(String projectId, String roomId, String alarmRecordId, int pageSize
            , ResultListener<TuyaCommunitySecurityAlarmResponseBean> listener) {
        // The list endpoint takes the project, the room, an alarmRecordId and a pageSize; all four
        // are posted as given.
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.alarm.list", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        params.putPostData("alarmRecordId", alarmRecordId);
        params.putPostData("pageSize", pageSize);
        // Marks the request as needing a logged-in session before it is sent.
        params.setSessionRequire(true);
        asyncRequest(params, TuyaCommunitySecurityAlarmResponseBean.class, listener);
    }

    /**
     * 删除报警记录接口
     *
     * @param projectId     项目ID
     * @param alarmRecordId 报警记录ID
     * @param listener      接口回调
     */
    public void deleteAlarm(String projectId, String alarmRecordId, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.alarm.del", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("alarmRecordId", alarmRecordId);
        params.setSessionRequire(true);
        // The response body is parsed as a Boolean; SecurityAlarmService treats false as a
        // failure.
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 变更报警记录状态接口
     *
     * @param projectId     项目Id
     * @param alarmRecordId 报警记录Id
     * @param ignore        true/false
     * @param listener      接口回调
     */
    public void ignoreAlarm(String projectId, String alarmRecordId, boolean ignore, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.alarm.ignore", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("alarmRecordId", alarmRecordId);
        // Maps the boolean to the server's operation code: ignore true posts 2 and false posts 1,
        // so ignoreAlarm(p, r, true, l) sends operateType=2.
        params.putPostData("operateType", ignore ? 2 : 1);
        asyncRequest(params, Boolean.class, listener);
    }


    /**
     * 获取项目智能安防数据
     *
     * @param projectId 项目ID
     * @param roomId    房屋ID
     * @param listener  监听
     */
    public void requestSecurityInfo(String projectId, String roomId, ResultListener<TuyaCommunitySecurityBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.init.data", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        params.setSessionRequire(true);
        // Parsed into a single TuyaCommunitySecurityBean for the listener.
        asyncRequest(params, TuyaCommunitySecurityBean.class, listener);
    }

    /**
     * 获取项目智能安防模式列表
     *
     * @param projectId 项目ID
     * @param roomId    房屋ID
     * @param listener  监听
     */
    public void requestModeList(String projectId, String roomId, ResultListener<ArrayList<TuyaCommunitySecurityModeBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.mode.list", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        // asyncArrayList rather than asyncRequest: the reply is delivered as an ArrayList of mode
        // beans, which SecurityService converts to house mode beans before its callers see them.
        asyncArrayList(params, TuyaCommunitySecurityModeBean.class, listener);
    }

    /**
     * 获取防区列表
     *
     * @param projectId         项目ID
     * @param defenceZoneModeId 防区布防模式ID
     * @param listener          监听
     */
    public void requestDefenceZoneList(String projectId, String defenceZoneModeId, ResultListener<ArrayList<TuyaCommunityDefenceZoneBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.config.list", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("defenceZoneModeId", defenceZoneModeId);
        // Zones are looked up by project and mode id only; no room is sent.
        asyncArrayList(params, TuyaCommunityDefenceZoneBean.class, listener);
    }

    /**
     * 设置、取消指定模式的布撤防
     *
     * @param projectId         项目ID
     * @param defenceZoneModeId 防区布防模式ID
     * @param enable            是否开启布防（True:布防，Fasle:撤防）
     * @param listener          Long 监听
     */
    public void setDefenceMode(String projectId, String defenceZoneModeId, boolean enable, ResultListener<Long> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.mode.set", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("defenceZoneModeId", defenceZoneModeId);
        // enable is posted as 1 or 0 rather than as a boolean, so enable=true sends enable=1.
        params.putPostData("enable", enable ? 1 : 0);
        // The reply is read as a Long, and SecurityService passes it through untouched.
        asyncRequest(params, Long.class, listener);
    }

    /**
     * 修改布防模式接口
     *
     * @param projectId         项目ID
     * @param defenceZoneModeId 防区布防模式ID
     * @param delaySetTime      延迟布防时长
     * @param delayAlarmTime    延迟接收报警时长
     * @param notifyProperty    通知属性位
     * @param userIds           String array 被通知人列表
     * @param listener          Boolean 监听
     */
    public void modifyDefenceMode(String projectId, String defenceZoneModeId, long delaySetTime, long delayAlarmTime
            , long notifyProperty, List<String> userIds, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.mode.modify", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("defenceZoneModeId", defenceZoneModeId);
        // userIds goes through IdListConverter.toUserIdsParam before posting, so the list's form
        // in the request is decided there.
        params.putPostData("userIds", IdListConverter.toUserIdsParam(userIds));
        params.putPostData("delaySetTime", delaySetTime);
        params.putPostData("delayAlarmTime", delayAlarmTime);
        // The two delays and notifyProperty are posted as longs; SecurityService widens its int
        // notifyProperty when calling here.
        params.putPostData("notifyProperty", notifyProperty);
        params.setSessionRequire(true);
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 创建防区接口
     *
     * @param projectId         项目ID
     * @param defenceZoneModeId 防区布防模式ID
     * @param name              防区名称
     * @param deviceIds         String array 设备ID列表
     * @param listener          TuyaCommunityCreateDefenceZoneBean 监听
     */
    public void createDefenceZone(String projectId, String defenceZoneModeId, String name, List<String> deviceIds, ResultListener<TuyaCommunityCreateDefenceZoneBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.config.create", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("defenceZoneModeId", defenceZoneModeId);
        params.putPostData("name", name);
        // Device ids go through IdListConverter.toDeviceIdsParam, the same conversion that
        // modifyDefenceZone uses.
        params.putPostData("deviceIds", IdListConverter.toDeviceIdsParam(deviceIds));
        // Parsed as TuyaCommunityCreateDefenceZoneBean; SecurityService reads only its isSuccess
        // flag.
        asyncRequest(params, TuyaCommunityCreateDefenceZoneBean.class, listener);
    }

    /**
     * 修改防区接口
     *
     * @param projectId           项目ID
     * @param name                防区名称
     * @param enable              是否开启布防（True:布防，Fasle:撤防）
     * @param deviceIds           设备ID列表
     * @param defenceZoneConfigId 防区配置ID
     * @param defenceZoneModeId   防区布防模式ID
     * @param listener            Boolean 监听
     */
    public void modifyDefenceZone(String projectId, String name, boolean enable, List<String> deviceIds, String defenceZoneConfigId, String defenceZoneModeId, ResultListener<Boolean> listener) {
        // This endpoint is requested at version 2.0, while every other request in this class uses
        // 1.0.
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.config.modify", "2.0");
        params.putPostData("projectId", projectId);
        params.putPostData("defenceZoneModeId", defenceZoneModeId);
        params.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        params.putPostData("name", name);
        // Same 1/0 encoding of enable as in setDefenceMode.
        params.putPostData("enable", enable ? 1 : 0);
        params.putPostData("deviceIds", IdListConverter.toDeviceIdsParam(deviceIds));
        params.setSessionRequire(true);
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 删除防区接口
     *
     * @param projectId           项目ID
     * @param defenceZoneConfigId 防区配置ID
     * @param defenceZoneModeId   防区布防模式ID
     * @param listener            Boolean 监听
     */
    public void deleteDefenceZone(String projectId, String defenceZoneConfigId, String defenceZoneModeId, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.config.del", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("defenceZoneModeId", defenceZoneModeId);
        // The method takes defenceZoneConfigId before defenceZoneModeId. Both are Strings, so
        // callers must keep that order themselves, because a swap still compiles.
        params.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        asyncRequest(params, Boolean.class, listener);
    }

    /**
     * 获取房间安防设备列表
     *
     * @param projectId           物业工程ID
     * @param roomId              房间ID
     * @param communityRoomId     社区房间ID
     * @param defenceZoneConfigId 防区配置ID
     * @param listener            监听
     */
    public void requestDeviceList(String projectId, String roomId, long communityRoomId, String defenceZoneConfigId, final Business.ResultListener<ArrayList<TuyaCommunitySecurityDeviceBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.device.list", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        // Both roomId and the numeric communityRoomId are posted; neither is checked here.
        params.putPostData("roomId", roomId);
        params.putPostData("communityRoomId", communityRoomId);
        // Delivered as a list of device beans through asyncArrayList.
        asyncArrayList(params, TuyaCommunitySecurityDeviceBean.class, listener);
    }

    /**
     * 获取防区详情
     *
     * @param projectId           物业工程ID
     * @param defenceZoneConfigId 防区配置ID
     * @param listener            监听
     */
    public void requestDefenceZoneDetail(String projectId, String defenceZoneConfigId, ResultListener<TuyaCommunityDefenceZoneBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.defence.config.detail", "1.0");
        params.putPostData("projectId", projectId);
        params.putPostData("defenceZoneConfigId", defenceZoneConfigId);
        params.setSessionRequire(true);
        // Parsed into one TuyaCommunityDefenceZoneBean, the same bean type used for each entry of
        // requestDefenceZoneList.
        asyncRequest(params, TuyaCommunityDefenceZoneBean.class, listener);
    }
}
