/*
 * Tracks one BLE connection attempt and relays its outcome to a downstream ErrorCallback. Success
 * arrives through onWarning and failure through onErrorCode; both cancel the pending message 100,
 * which handleMessage otherwise turns into a timeout error. Once connected, a drop seen by
 * statusListener or by a getConnectStatus poll leads to disconnect. disconnect detaches the
 * listener, closes the link and clears callback and extras.
 */
package com.tuya.smart.common;

import android.os.Message;

import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;

public class BleConnectAction extends MainHandlerCallback implements ErrorCallback {
    public boolean connecting = false;
    public boolean connected = false;
    public String mac = "";
    public HashMap<String, String> extras;
    public BleServiceMatcher device;

    /**
     * Requires device to be set, since its mac is read here; nulling callback means nothing is
     * forwarded after teardown.
     */
    public void disconnect() {
        connecting = false;
        connected = false;
        BleNative.Holder.INSTANCE.bleClient.unregisterConnectStatusListener(this.device.mac, this.statusListener);
        BleNative.Holder.INSTANCE.bleClient.disconnect(this.device.mac);
        this.callback = null;
        if (extras != null) {
            extras.clear();
            extras = null;
        }
    }

    public int getConnectStatus(String mac) {
        int result = BleNative.Holder.INSTANCE.bleClient.getConnectStatus(mac);
        // Only a link already marked connected that now reports any status other than 2 counts as
        // lost; mismatches while connecting are ignored.
        if (connected && result != 2) {
            onError(this.device.mac);
        }
        return result;
    }


    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 100) {
            onErrorCode(this.device.mac, 200, "MSG_CONN_ERROR_CONNECT_TIMEOUT");
        }
        return super.handleMessage(message);
    }

    @Override
    public void onWarning(String s) {
        mac = s;
        mainHandler.removeMessages(100);
        connecting = false;
        connected = true;
        L.i("tyble_BleConnectAction", "onConnectSuccess: response" + callback);
        if (callback != null) {
            callback.onWarning(s);
        }
    }

    @Override
    public void onErrorCode(String mac, int loginStatus, String errorPayload) {
        mainHandler.removeMessages(100);
        connecting = false;
        connected = false;
        if (callback != null) {
            callback.onErrorCode(mac, loginStatus, errorPayload);
        }
    }

    @Override
    public void onError(String callbackMac) {
        if (callback != null) {
            callback.onError(callbackMac);
        }
        // Forwarding must come first because disconnect nulls callback.
        disconnect();
    }

    public ErrorCallback callback;

    public BleConnectStatusListener statusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            L.d("tyble_BleConnectAction", "onConnectStatusChanged() called with: mac = [" + mac + "], status = [" + status + "], isConnecting = [" + connecting + "],isConnected =[" + connected + "]");
            if (status == 32) {
                // Status 32 only counts when connected and not connecting, so a 32 during a
                // connect attempt is left to the timeout or error path.
                if (!connecting && connected) {
                    if (callback != null) {
                        callback.onError(mac);
                    }
                    disconnect();
                }
            }
        }
    };
}
