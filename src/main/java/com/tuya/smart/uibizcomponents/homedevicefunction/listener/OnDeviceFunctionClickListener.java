package com.tuya.smart.uibizcomponents.homedevicefunction.listener;

import com.tuya.smart.uibizcomponents.homedevicefunction.bean.HomeDeviceFunctionDataBean;

/**
 * Hears a tap on a function button of a home device card.
 */
public interface OnDeviceFunctionClickListener {
    void a(HomeDeviceFunctionDataBean data);
}
