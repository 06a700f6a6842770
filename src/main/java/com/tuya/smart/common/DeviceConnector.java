/*
 * Defines the operations on a device link: connect, attach a data-channel listener, then query,
 * pair, bind, send commands and send raw bytes. Results arrive asynchronously through callbacks
 * rather than as return values. Only isConnected and needAuthCode answer synchronously.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.sdk.api.IResultCallback;

public interface DeviceConnector {
    void connect();

    void setDataChannelListener(DataChannelListener listener);

    void checkConnection(TypedCallback<Boolean> callback);

    void requestDevice(StatusHolder statusHolder, TypedCallback<DeviceInfoBean> callback);

    void requestSubDevice(PairParam pairParam, TypedCallback<PairResult> callback);

    void configureChannel(DataPacket2 packet, SigMeshDeviceMarker marker);

    void bindDevice(ResponseHolder response, TypedCallback<Boolean> callback);

    void sendCommand(DeviceCommand command, TypedCallback<Boolean> callback);

    /**
     * Raw bytes report through the SDK's IResultCallback, which carries only success or an error
     * code and message, unlike the typed callbacks.
     */
    void sendData(byte[] data, IResultCallback callback);

    void addTask(TypedCallback<Boolean> callback);

    void fetchVersion(TypedCallback<String> callback);

    boolean isConnected();

    /** Whether login needs the cloud's auth code first (fetched before the login params are sent). */
    boolean needAuthCode();
}
