/*
 * Declares the use case that changes defence zones. One call sends the name, zone type and device
 * list together, one sends only the device list, and one deletes the zone. Each of the three
 * reports a Boolean to the callback, and a cancel call is also declared.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.List;

public interface IHouseSecurityDefanceZoneEditUseCase extends BaseUseCase {

    //保存安防场所编辑
    void editDefenceZone(String communityId,String houseId,String defenceId,String defenceName,
                         int zoneInType,List<String> deviceList,ICommunityHouseSecurityResultCallback<Boolean> callback);

    //保存安防场所编辑
    void saveDefenceZoneDevices(String communityId,String houseId,String defenceId,List<String> deviceList,ICommunityHouseSecurityResultCallback<Boolean> callback);

    //删除安防场所
    void deleteDefenceZone(String communityId,String houseId,String defenceId,ICommunityHouseSecurityResultCallback<Boolean> callback);

    //取消接口请求
    void cancelRequests();
}
