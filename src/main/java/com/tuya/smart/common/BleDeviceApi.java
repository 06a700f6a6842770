/*
 * Declares the contract for one Bluetooth LE device link. It covers connecting and disconnecting,
 * pairing, activation, sending dp commands or raw bytes, running or cancelling a firmware upgrade
 * and factory reset. It also registers listeners for connection status, data transfer, data
 * channel and signal strength. Asynchronous results come back through IResultCallback or the
 * listener objects passed in.
 */
package com.tuya.smart.common;

import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;

public interface BleDeviceApi {
    void disconnect2();

    void bindController(ControllerBean bindController);

    void registerDataChannelListener(DataChannelListener dataChannelListener);

    /**
     * Counterpart of unregisterDataTransferListener, which takes the same listener type.
     */
    void registerDataTransferListener(OnBleDataTransferListener onBleDataTransferListener);

    /**
     * Counterpart of removeDeviceListener; both take a ConnectStatusListener.
     */
    void addDeviceListener(ConnectStatusListener connectStatusListener);

    void startPairing(IResultCallback iResultCallback);

    void startUpgrade(String deviceId, int productVersion, String localKey, OnBleUpgradeListener onBleUpgradeListener);

    void sendDpCommand(String devId, String dpString, IResultCallback iResultCallback);

    void startActivation(boolean isShare, boolean isFirst, String bleToken, int bleType, String mac, String realConfigDeviceId, String sn, String productId, String ext, boolean isBt, boolean isForce, Map<String, Object> extParams);

    void writeRawData(byte[] cmd, IResultCallback iResultCallback);

    void refreshState();

    void connect();

    long getTimestamp();

    void unbind();

    BLEDpResponseBean getDpResponse();

    boolean isConnected();

    String getDeviceName();

    String getDeviceId();

    void unregisterDataTransferListener(OnBleDataTransferListener onBleDataTransferListener);

    void removeDeviceListener(ConnectStatusListener connectStatusListener);

    int getConnectionState();

    void cancelUpgrade();

    void clearPending();

    boolean isRunning();

    void resetFactory(IResultCallback iResultCallback);

    void stopActivator();

    void stopConfig();

    /**
     * Unlike the other register methods this one returns an int, whose meaning is set by the
     * implementing class.
     */
    int registerRssiListener(BleRssiListener bleRssiListener);

}
