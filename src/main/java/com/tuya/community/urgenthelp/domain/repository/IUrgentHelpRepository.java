package com.tuya.community.urgenthelp.domain.repository;

import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 紧急求助仓库接口
 * 定义数据访问层的操作
 */
public interface IUrgentHelpRepository {
    
    /**
     * 获取设备列表
     * @param projectId 项目ID
     * @param roomId 房间ID
     * @param timestamp 时间戳
     * @param callback 结果回调
     */
    void getDeviceList(String projectId, String roomId, long timestamp, ICommunityUrgentHelpResultCallback<List<UrgentHelpDeviceBean>> callback);
    
    /**
     * 获取助力配置信息
     * @param projectId 项目ID
     * @param houseId 房屋ID
     * @param callback 结果回调
     */
    void getHelpConfig(String projectId, String houseId, ICommunityUrgentHelpResultCallback<UrgentHelpConfig> callback);
    
    /**
     * 发送紧急求助
     * @param projectId 项目ID
     * @param houseId 房屋ID
     * @param roomId 房间ID
     * @param deviceName 设备名称
     * @param message 求助信息
     * @param callback 回调
     */
    void sendUrgentHelp(String projectId, String houseId, String roomId, String deviceName, String message, ICommunityUrgentHelpCallback callback);
    
    /**
     * 更新紧急求助功能设置
     * @param projectId 项目ID
     * @param houseId 房屋ID
     * @param uids 用户UID列表
     * @param deviceNames 设备名称列表
     * @param isCloudConfirmed 是否云台确认
     * @param isPhoneAnswer 是否电话应答
     * @param callback 回调
     */
    void updateUrgentHelpSettings(String projectId, String houseId, List<String> uids, List<String> deviceNames, boolean isCloudConfirmed, boolean isPhoneAnswer, ICommunityUrgentHelpCallback callback);
    
    /**
     * 获取紧急求助记录列表
     * @param projectId 项目ID
     * @param house 房屋
     * @param houseId 房屋ID
     * @param pageNo 页码
     * @param callback 回调
     */
    void getRecordList(String projectId, String house, String houseId, int pageNo, ICommunityUrgentHelpResultCallback<UrgentHelpRecordList> callback);
    
    /**
     * 获取房屋成员列表
     * @param projectId 项目ID
     * @param homeId 房屋ID
     * @param callback 结果回调
     */
    void getHouseMembers(String projectId, long homeId, ICommunityUrgentHelpResultCallback<java.util.ArrayList<HouseMember>> callback);
}
