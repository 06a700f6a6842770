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

}
