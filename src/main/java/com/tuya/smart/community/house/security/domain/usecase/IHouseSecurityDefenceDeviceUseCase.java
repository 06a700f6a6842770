/*
 * Declares the use case that fetches the devices for a place and device at a given timestamp,
 * returning an ArrayList of TuyaCommunitySecurityDeviceBean to the callback. Unlike every other
 * use case here, it declares no cancel call.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;

public interface IHouseSecurityDefenceDeviceUseCase extends BaseUseCase {

    //获取一键撤防后的设备
    void getDefenceDevices(String communityId,String placeId,String deviceId,Long timestamp,
                   ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunitySecurityDeviceBean>> callback);
}
