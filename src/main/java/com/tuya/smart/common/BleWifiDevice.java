/*
 * Wraps a device that talks over both BLE and Wi-Fi, adding listener, signal and removal handling
 * to the shared device base. A listener holder and a Wi-Fi signal requester are each created
 * lazily on first use, reused by later calls, and torn down in onDestroy. Removal and factory
 * reset first run the remote request; only when it succeeds is the BLE plugin, if one is
 * registered, asked to do the same locally before the caller hears of success. The caller's
 * callback may be null throughout.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.WifiSignalListener;

import unnamed.DeviceMqttListener;

public class BleWifiDevice extends AbstractTuyaDevice {
    public BleWifiDevice(String str) {
        super(str);
    }

    /**
     * Created by the first registerDevListener call and set back to null by unRegisterDevListener,
     * so a later registration starts from a fresh holder.
     */
    public WifiDeviceMonitor devListenerHolder;
    public WifiSignalRequester wifiSignal;

    @Override
    public void registerDevListener(IDevListener iDevListener) {
        L.d("TuyaBleWiFiDevice", "registerDevListener() called with: iDevListener = [" + iDevListener + "]");
        if (devListenerHolder == null) {
            devListenerHolder = new WifiDeviceMonitor(deviceId);
        }
        // Registering again only replaces the listener inside the existing holder, so at most one
        // listener is kept.
        devListenerHolder.mIDevListener = iDevListener;
    }

    @Override
    public void unRegisterDevListener() {
        if (devListenerHolder != null) {
            // The holder leaves the event bus before its references are cleared, so no event
            // arrives after its listeners are nulled.
            TuyaSdk.getEventBus().unregister(devListenerHolder);
            devListenerHolder.mIDevListener = null;
            devListenerHolder.mInnerDevListener = null;
            // The holder's inner device is destroyed and dropped together with the holder.
            ITuyaDevice tuyaDevice = devListenerHolder.mDevice;
            if (tuyaDevice != null) {
                tuyaDevice.onDestroy();
                devListenerHolder.mDevice = null;
            }
            devListenerHolder = null;
        }
    }

    @Override
    public void removeDevice(final IResultCallback callback) {
        // Wraps the caller's callback so that a successful remote removal also triggers local BLE
        // cleanup, while errors pass straight through.
        IResultCallback resultCallback = new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                // With no BLE plugin registered, only the remote removal happens and success is
                // still reported.
                ITuyaBlePlugin plugin = PluginManager.service(ITuyaBlePlugin.class);
                if (plugin != null) {
                    // The local removal result is ignored, and the caller's onSuccess runs right
                    // after this call without waiting for it.
                    plugin.getTuyaBleManager().removeDeviceLocal(deviceId, new IResultCallback() {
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
        deviceRequest.removeDevice(resultCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listener teardown follows the base teardown; the signal requester is then released,
        // including its MQTT listener registration.
        unRegisterDevListener();
        if (wifiSignal != null) {
            // The requester's request helper is destroyed without a null check: a requester always
            // holds one.
            wifiSignal.business.onDestroy();
            wifiSignal.listener = null;
            ITuyaDevicePlugin devicePlugin = wifiSignal.devicePlugin;
            if (devicePlugin != null) {
                devicePlugin.getTuyaSmartDeviceInstance().unRegisterDeviceMqttListener(DeviceMqttListener.class, wifiSignal);
            }
        }
    }

    @Override
    public void requestWifiSignal(WifiSignalListener wifiSignalListener) {
        if (wifiSignal == null) {
            // One requester is kept per device and reused by every later signal request until
            // onDestroy releases it.
            wifiSignal = new WifiSignalRequester(deviceId);
        }
        wifiSignal.requestSignal(wifiSignalListener);
    }

    @Override
    public void resetFactory(final IResultCallback callback) {
        IResultCallback resultCallback = new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                // As in removeDevice, the local reset is skipped without the plugin and its
                // outcome does not affect the reported success.
                ITuyaBlePlugin plugin = PluginManager.service(ITuyaBlePlugin.class);
                if (plugin != null) {
                    plugin.getTuyaBleManager().resetFactoryLocal(deviceId, new IResultCallback() {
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
        // Unlike removeDevice, the remote step here goes through the base class reset rather than
        // the device request helper.
        super.resetFactory(resultCallback);
    }
}
