/*
 * Implements a BLE device handle on top of the shared AbstractTuyaDevice behaviour. It adds a
 * lazily created event monitor that holds the caller's IDevListener. The cloud-side remove and
 * factory-reset requests are wrapped so that, on success, the device's local BLE state is also
 * cleared through the BLE plugin. Teardown unhooks the monitor from the SDK event bus and from the
 * device list manager's MQTT listeners. Wi-Fi signal queries are rejected.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.api.WifiSignalListener;

import unnamed.MeshOnlineStatusBean;
import unnamed.ZigbeeSubDevDpEvent;

public class BleDeviceImpl extends AbstractTuyaDevice {

    /**
     * Null until the first registerDevListener call, and null again after unRegisterDevListener,
     * so every use checks it first.
     */
    public BleDeviceMonitor devListenerHolder;

    public BleDeviceImpl(String devId) {
        super(devId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterDevListener();
    }


    @Override
    public void registerDevListener(IDevListener devListener) {
        // The monitor is built once per registration cycle, so a second call only swaps the
        // listener it forwards to.
        if (devListenerHolder == null) {
            devListenerHolder = new BleDeviceMonitor(deviceId);
        }
        devListenerHolder.devListener = devListener;
    }

    @Override
    public void removeDevice(final IResultCallback callback) {
        // Wraps the caller's callback so that local BLE cleanup happens only after the cloud
        // removal succeeds; cloud errors pass straight through.
        IResultCallback callbackInner = new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess() {
                ITuyaBlePlugin pluginService = PluginManager.service(ITuyaBlePlugin.class);
                // When the BLE plugin is not available, local cleanup is skipped, but success is
                // still reported.
                if (pluginService != null) {
                    // The local removal's outcome is ignored, and the caller's onSuccess below
                    // fires without waiting for it.
                    pluginService.getTuyaBleManager().removeDeviceLocal(BleDeviceImpl.this.deviceId, new IResultCallback() {
                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
        deviceRequest.removeDevice(callbackInner);
    }

    @Override
    public void requestWifiSignal(WifiSignalListener listener) {
        if (listener != null) {
            // Always fails with "error"/"not support" for BLE devices; a null listener gets
            // nothing.
            listener.onError("error", "not support");
        }
    }


    @Override
    public void resetFactory(final IResultCallback callback) {
        // Same wrapping pattern as removeDevice, but the cloud step is the inherited resetFactory,
        // and on success the BLE plugin's resetFactoryLocal runs.
        IResultCallback callbackInner = new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess() {
                //删除蓝牙缓存
                ITuyaBlePlugin pluginService = PluginManager.service(ITuyaBlePlugin.class);
                if (pluginService != null) {
                    pluginService.getTuyaBleManager().resetFactoryLocal(BleDeviceImpl.this.deviceId, new IResultCallback() {
                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };
        // The wrapped callback goes to the base implementation, which is expected to call
        // onSuccess or onError on it.
        super.resetFactory(callbackInner);

    }

    @Override
    public void unRegisterDevListener() {
        if (devListenerHolder != null) {
            // The listener is cleared before unregistering, so any event still in flight reaches
            // no callback.
            devListenerHolder.devListener = null;
            TuyaSdk.getEventBus().unregister(devListenerHolder);
            ITuyaDeviceListManager deviceListManager = devListenerHolder.deviceListManager;
            if (deviceListManager != null) {
                // Both MQTT listeners are removed by the same message classes they were registered
                // with: mesh online status and Zigbee sub-device DP events.
                deviceListManager.unRegisterDeviceMqttListener(MeshOnlineStatusBean.class, devListenerHolder.meshStatusMqttListener);
                deviceListManager.unRegisterDeviceMqttListener(ZigbeeSubDevDpEvent.class, devListenerHolder.dpsMqttListener);
            }

            // Dropping the holder makes the next registerDevListener build a fresh monitor.
            devListenerHolder = null;
        }
    }


}
