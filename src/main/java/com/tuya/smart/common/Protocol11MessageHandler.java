/*
 * Reports protocol errors: each one is logged and, when a listener is set, passed on with the
 * device id to that listener's DP error callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class Protocol11MessageHandler extends BaseProtocol {
    public ProvisioningListener listener;

    public Protocol11MessageHandler(ProtocolPayload payload) {
        super(payload);
    }

    public final void notifyError(String errorCode, String errorMessage) {
        L.d("MsgProtocol1_1", "error: " + errorCode + " errorMsg: " + errorMessage);
        // With no listener attached the error is only logged.
        if (listener != null) {
            // the listener is always the DP error forwarder here
            MqttDpReceiver forwarder = (MqttDpReceiver) listener;
            forwarder.listener.onMqttDpReceivedError(forwarder.source.devId, errorCode, errorMessage);
        }
    }
}
