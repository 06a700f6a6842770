/*
 * Watches one device by id and relays its events to a single outside listener, mIDevListener. The
 * constructor registers the monitor on the SDK event bus and registers an inner listener on a new
 * TuyaDeviceImpl. Both paths forward to mIDevListener when it is set and drop events otherwise. DP
 * updates arrive both from the device listener and from bus events filtered by id. A BLE link
 * event re-reports online status from DeviceManager's cached bean, and an offline WiFi status
 * queues the device for a BLE scan-link task when the BLE plugin exists.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.event.DeviceDpsUpdateEvent;
import com.tuya.smart.interior.event.DeviceOnlineStatusEvent;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

import unnamed.BLELinkEventModel;
import unnamed.WifiDpsEventModel;

public class WifiDeviceMonitor implements DeviceDpsUpdateEvent, DeviceOnlineStatusEvent {
    /**
     * Public and assignable at any time. While it is null, every relayed event is dropped.
     */
    public IDevListener mIDevListener;
    public ITuyaDevice mDevice;
    public String devId;

    public WifiDeviceMonitor(String devId) {
        L.d("BleWifiDeviceMonitor", "BleWifiDeviceMonitor() called with: devId = [" + devId + "],this = " + this);
        TuyaSdk.getEventBus().register(this);
        this.devId = devId;
        mDevice = new TuyaDeviceImpl(devId);
        // mInnerDevListener is a field initializer, so it already exists by the time it is
        // registered here.
        mDevice.registerDevListener(mInnerDevListener);

    }



    public IDevListener mInnerDevListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dpStr) {


            if (mIDevListener != null) {
                mIDevListener.onDpUpdate(devId, dpStr);
            }


        }

        @Override
        public void onRemoved(String devId) {
            if (mIDevListener != null) {
                mIDevListener.onRemoved(devId);
            }
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            L.d("BleWifiDeviceMonitor", "WIFI onStatusChanged() called with: devId = [" + devId + "], online = [" + online + "] this = " + this + ", mIDevListener= " + mIDevListener);
            // Looks up the monitor's own devId, not the callback argument, and returns early if
            // the device is not cached, so neither the scan task nor the listener sees that
            // change.
            DeviceBean deviceBean = DeviceManager.getInstance().getDev((WifiDeviceMonitor.this.devId));
            if (deviceBean == null) {
                return;
            }

            ITuyaBlePlugin blePlugin = PluginManager.service(ITuyaBlePlugin.class);
            // Only offline transitions queue a scan. The id is sent as a one-element JSON array
            // string, for example ["abc"].
            if (blePlugin != null && !online) {
                ArrayList<String> list = new ArrayList<>();
                list.add(devId);
                blePlugin.getTuyaBleManager().addScanLinkTaskIds((JSON.toJSONString(list)));
            }
            if (mIDevListener != null) {
                mIDevListener.onStatusChanged(devId, online);
            }

        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
            if (mIDevListener != null) {
                mIDevListener.onNetworkStatusChanged(devId, status);
            }
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            if (mIDevListener != null) {
                mIDevListener.onDevInfoUpdate(devId);
            }
        }
    };


    @Override
    public void onEvent(WifiDpsEventModel wifiDpsEventModel) {
        // TextUtils.equals tolerates nulls, so events for other devices, or with no id, are
        // ignored.
        if (TextUtils.equals(wifiDpsEventModel.getDevId(), devId)) {
            if (mIDevListener != null) {
                mIDevListener.onDpUpdate(devId, wifiDpsEventModel.getDps());
            }
        }
    }

    @Override
    public void onEvent(BLELinkEventModel bleLinkEventModel) {


        L.d("BleWifiDeviceMonitor", "BLELinkEventModel  isOnline = " + bleLinkEventModel.isOnline()
                + ",devId = " + bleLinkEventModel.getDevId() + ", mIDevListener = " + mIDevListener);
        // The monitored device must be cached before the event's id is even compared.
        DeviceBean deviceBean = DeviceManager.getInstance().getDev((devId));
        if (deviceBean != null) {

            if (TextUtils.equals(bleLinkEventModel.getDevId(), devId)) {
                if (mIDevListener != null) {
                    // The status reported is the cached bean's isOnline. The event's own isOnline
                    // value is only logged.
                    mIDevListener.onStatusChanged(devId, deviceBean.getIsOnline());
                }
            }
        }


    }
}
