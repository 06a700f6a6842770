/*
 * Callback interface through which mesh connection code reports, for each meshId, device updates,
 * errors with a retry hint, command results and connection status changes.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ConnectStatusListener {

    public void notifyDevice(String meshId,DeviceBean deviceBean);

    /**
     * needRetry tells the receiver whether the failed step may be tried again.
     */
    public void notifyError(String meshId,String code,String msg,boolean needRetry);

    public void notifyResult(String meshId,String originData,String executeGroup,boolean offlineExecute,
                             String onlineExecuteCallbackGroup,String offlineExecuteCallbackGroup,Object extra);

    public void onConnectStatusChanged(String meshId,String status);
}
