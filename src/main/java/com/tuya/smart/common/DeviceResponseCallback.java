/*
 * Callback contract receiving a parsed hardware response, or an updated gateway bean along with an
 * isDevId flag.
 */
package com.tuya.smart.common;

import com.tuya.sdk.hardware.bean.HResponse;
import com.tuya.smart.android.hardware.bean.HgwBean;

public interface DeviceResponseCallback {

    void onDevResponse(HResponse result);

    void onDevUpdate(HgwBean gwBean, boolean isDevId);
}
