/*
 * Event-bus subscriber contract that receives the urgent-help device bean that was selected.
 */
package com.tuya.community.urgenthelp.view.event;

import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;

public interface ISelectDefenceDeviceEvent {
    void onEvent(UrgentHelpDeviceBean bean);
}
