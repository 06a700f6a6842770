package com.tuya.smart.common;

import com.tuya.sdk.ble.core.analysis.BleWifiStatHelper;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud's record of the device that a v1 BLE Wi-Fi pairing brought on line: it ends the pairing as a success
 * and hands the device to the controller's listeners. A failed query is tried again two seconds later, until the
 * pairing's time runs out.
 */
public class DeviceQueryListener implements ITuyaDataCallback<DeviceBean> {
    public final BleWifiV1Controller controller;

    public DeviceQueryListener(BleWifiV1Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(DeviceBean deviceBean) {
        BleWifiV1Controller ctrl = controller;
        if (BleWifiV1Controller.isIdle(ctrl)) {
            return;
        }
        L.i("tyble_WifiV1Controller", "config success: devId = " + (deviceBean == null ? null : deviceBean.getDevId()));
        ctrl.status.set(0);
        ctrl.mainHandler.removeCallbacksAndMessages(null);
        BluetoothClientHolder.getInstance().client.disconnect(ctrl.pairBean.address);
        BleWifiStatHelper.INSTANCE.endBleWifiConfigRecord(true, "");
        BleWifiStatHelper.INSTANCE.onConfigStatEventSuccess(ctrl.token,
                (System.currentTimeMillis() - ctrl.startTimestamp) / 1000, false);
        List<ConnectStatusListener> listeners = new ArrayList<>(ctrl.listeners);
        for (ConnectStatusListener listener : listeners) {
            listener.notifyDevice(ctrl.pairBean.uuid, deviceBean);
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        if (BleWifiV1Controller.isIdle(controller)) {
            return;
        }
        BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("update_device_failure");
        controller.mainHandler.postDelayed(controller.checkResultTask, 2000L);
    }
}
