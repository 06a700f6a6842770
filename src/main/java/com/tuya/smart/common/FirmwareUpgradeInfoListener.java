/*
 * Logs the outcome of a firmware upgrade info update under the tyble_BleDeviceController tag;
 * neither branch forwards the result or changes any state.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class FirmwareUpgradeInfoListener implements Business.ResultListener<Boolean> {
  public FirmwareUpgradeInfoListener(BleDeviceController controller) {}
  
  @Override
  public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
    L.d("tyble_BleDeviceController", "firmwareUpgradeInfoUpdate onFailure code = " + businessResponse.getErrorCode() + ", msg = " + businessResponse.getErrorMsg());
  }
  
  @Override
  public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
    // On success only the Boolean payload is logged, and the response object is not read.
    L.d("tyble_BleDeviceController", "firmwareUpgradeInfoUpdate isSuccess  = " + aBoolean);
  }
}
