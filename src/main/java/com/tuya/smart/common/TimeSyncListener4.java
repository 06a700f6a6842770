/*
 * Handles the server time reply during a BLE device binding. On success the time is stored on the
 * response holder and binding continues. On failure the error is only logged, and binding does not
 * go on.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class TimeSyncListener4 implements Business.ResultListener<Long> {
    private static final String TAG = "tyble_BleDeviceController";

    public final ResponseHolder device;
    public final BleDeviceController bleController;

    public TimeSyncListener4(BleDeviceController bleDeviceController, ResponseHolder responseHolder) {
        bleController = bleDeviceController;
        device = responseHolder;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Long aLong, String s) {
        L.e(TAG, "getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
        bleController.logDebug("getTime onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Long aLong, String s) {
        L.d(TAG, "onSuccess() called with: businessResponse = [" + businessResponse + "], aLong = [" + aLong + "], s = [" + s + "]");
        bleController.logDebug("update Time = " + aLong);
        // Multiplies by 1000 to turn the seconds value into milliseconds, so 1700000000 becomes
        // 1700000000000.
        device.data = aLong * 1000;
        // Binding runs only after the time is set, so the holder it receives already carries the
        // server time.
        bleController.connectionDelegate.bindDevice(device, null);
    }
}
