/*
 * Listener that receives an EffectiveTimeBean through its single onEvent method.
 */
package com.tuya.smart.community.smartexperience.event;

import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;

public interface AddSceneEffectiveTimeEvent {
    public void onEvent(EffectiveTimeBean effectiveTimeBean);
}
