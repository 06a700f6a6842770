/*
 * Extends AbstractTuyaDevice for one device id with a device listener and a lazily created Wi-Fi
 * signal requester. registerDevListener picks a CommunicationDevListener when the cached
 * DeviceBean has a communication id that is set and differs from its dev id, otherwise a
 * DefaultDevListener. Only the first registration takes effect until unRegisterDevListener
 * destroys it. onDestroy unregisters the listener and tears down the signal requester, including
 * its MQTT listener registration.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.DeviceMqttListener;

public class TuyaDeviceImpl extends AbstractTuyaDevice {
    public Destroyable devListener;
    public WifiSignalRequester signalRequester;

    public TuyaDeviceImpl(String devId) {
        super(devId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterDevListener();

        WifiSignalRequester signalRequester = this.signalRequester;
        if(signalRequester != null) {
            signalRequester.business.onDestroy();
            signalRequester.listener = null;
            ITuyaDevicePlugin devicePlugin = signalRequester.devicePlugin;
            if (devicePlugin != null) {
                devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(DeviceMqttListener.class, signalRequester);
            }
        }
    }

    @Override
    public void registerDevListener(IDevListener iDevListen) {
        L.d("TuyaDevice", "RegisterDevListener: " + deviceId);
        // A call made while a listener exists is ignored, and the new IDevListener is not used.
        if(devListener != null) {
            return;
        }
        //find cid
        DeviceBean dev = DeviceManager.getInstance().getDev(deviceId);
        // Example: communication id "c1" with dev id "d1" gives a CommunicationDevListener; an
        // empty id, equal ids or no cached device give a DefaultDevListener.
        if (dev != null && !TextUtils.isEmpty(dev.getCommunicationId()) && !TextUtils.equals(dev.getCommunicationId(), dev.getDevId())) {
            devListener = new CommunicationDevListener(dev.getCommunicationId(), dev.getDevId(), dev.getNodeId(), iDevListen);
        } else {
            devListener = new DefaultDevListener(deviceId, iDevListen);
        }
    }

    @Override
    public void requestWifiSignal(WifiSignalListener listener) {
        // The requester is created once and reused for later requests.
        if(signalRequester == null) {
            signalRequester = new WifiSignalRequester(deviceId);
        }
        signalRequester.requestSignal(listener);
    }

    @Override
    public void unRegisterDevListener() {
        L.d("TuyaDevice", "unRegisterDevListener: " + deviceId);
        if(devListener != null) {
            devListener.onDestroy();
            devListener = null;
        }
    }

}
