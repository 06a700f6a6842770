/*
 * Callback for a hardware upgrade query: it gets the info bean on success, or an error code and
 * message.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.HardwareUpgradeBean;

public interface HardwareUpgradeListener {

    void onHardwareInfo(HardwareUpgradeBean bean);

    void onError(String errorCode, String errorMessage);

}
