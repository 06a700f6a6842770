/*
 * Listener handed one selected defence device as a HouseSecurityDefenceDeviceItemBean.
 */
package com.tuya.smart.community.house.security.event;

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;

public interface ISelectDefenceDeviceEvent {

    void onEvent(HouseSecurityDefenceDeviceItemBean event);
}
