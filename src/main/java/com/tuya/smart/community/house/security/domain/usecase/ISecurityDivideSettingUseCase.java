/*
 * Declares the use case for defence zone settings. The set and save calls take the same ids, name,
 * zone type and device id list. A detail fetch returns one TuyaCommunityDefenceZoneBean, and a
 * house fetch returns an ArrayList of them. The set and save calls take the callback without a
 * type argument, so their success data has no declared type; a cancel call is also declared.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;
import java.util.List;

public interface ISecurityDivideSettingUseCase extends BaseUseCase {

    //设置布撤防
    void setDivideSetting(String communityId,String divideId,String zoneId,String name, int zoneInType,List<String> deviceIdList,ICommunityHouseSecurityResultCallback callBack);

    //保存布撤防
    void saveDivideSetting(String communityId,String divideId,String zoneId,String name, int zoneInType,List<String> deviceIdList,ICommunityHouseSecurityResultCallback callBack);

    //获取布撤防区域详情
    void getDivideZoneDetail(String communityId,String zoneId,ICommunityHouseSecurityResultCallback<TuyaCommunityDefenceZoneBean> callBack);

    //获取布撤防数据
    void getDefenceZones(String communityId,String houseId, ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunityDefenceZoneBean>> callBack);

    //取消接口请求
    void cancelRequests();
}
