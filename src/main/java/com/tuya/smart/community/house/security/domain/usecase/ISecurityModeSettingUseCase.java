package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.smart.community.house.security.domain.bean.MemberWrapResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * setModeValue, setModeDelay and setModeOption share one signature, so only the method name picks
 * the setting; these and setModeMembers use raw callbacks.
 */
public interface ISecurityModeSettingUseCase extends BaseUseCase {

    //设置模式设置
    void setModeValue(String communityId,String modeId, int modeValue,ICommunityHouseSecurityResultCallback callBack);

    //设置模式设置
    void setModeDelay(String communityId,String modeId, int modeValue,ICommunityHouseSecurityResultCallback callBack);

    //切换告警设置
    void setModeOption(String communityId,String modeId, int modeValue,ICommunityHouseSecurityResultCallback callBack);

    //获取安防模式列表
    void getModeList(String communityId,String houseId, ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>> callBack);

    //获取模式成员设置
    void getModeMembers(String communityId, String modeId, ICommunityHouseSecurityResultCallback<MemberWrapResponseBean> callBack);

    //设置布防模式人员设置
    void setModeMembers(String communityId,String modeId, List<String> uidList,ICommunityHouseSecurityResultCallback callBack);

    //取消接口请求
    void cancelRequests();

    /** The mode list, under the name the mode settings model asks by. */
    default void queryModeSettings(String communityId, String houseId, ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>> callBack) {
        getModeList(communityId, houseId, callBack);
    }

    /** The alarm option, under the name the mode settings model sets it by. */
    default void updateNotifyProperty(String communityId, String modeId, int notifyProperty, ICommunityHouseSecurityResultCallback callBack) {
        setModeOption(communityId, modeId, notifyProperty, callBack);
    }

    /** The mode's members, under the name the mode settings model sets them by. */
    default void updateMembers(String communityId, String modeId, List<String> uidList, ICommunityHouseSecurityResultCallback callBack) {
        setModeMembers(communityId, modeId, uidList, callBack);
    }

    /** The mode's members, under the name the mode settings model asks by. */
    default void queryMembers(String communityId, String houseId, ICommunityHouseSecurityResultCallback<MemberWrapResponseBean> callBack) {
        getModeMembers(communityId, houseId, callBack);
    }

    /** The entry delay, under the name the mode settings model sets it by. */
    default void updateDelaySetTime(String communityId, String modeId, int delaySetTime, ICommunityHouseSecurityResultCallback callBack) {
        setModeDelay(communityId, modeId, delaySetTime, callBack);
    }

    /** The alarm delay, under the name the mode settings model sets it by. */
    default void updateDelayAlarmTime(String communityId, String modeId, int delayAlarmTime, ICommunityHouseSecurityResultCallback callBack) {
        setModeValue(communityId, modeId, delayAlarmTime, callBack);
    }

    /** Cancels the requests, under the name the mode settings model calls when it closes. */
    default void onDestroy() {
        cancelRequests();
    }

}
