/*
 * Listener that receives a SmartCarListResponse through its single onEvent method.
 */
package com.tuya.smart.community.smartexperience.event;

import com.tuya.smart.community.smartexperience.api.bean.SmartCarListResponse;

public interface AddSceneCarListEvent {
    public void onEvent(SmartCarListResponse smartCarListResponse);
}
