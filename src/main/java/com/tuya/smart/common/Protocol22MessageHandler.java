/*
 * Logs an error under the MsgProtocol2_2 tag. When a listener is set, it forwards the error code
 * and message with the source device's id to that receiver's own listener.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class Protocol22MessageHandler extends BaseProtocol {
    public ProvisioningListener listener;

    public Protocol22MessageHandler(ProtocolPayload payload) {
        super(payload);
    }

    public final void notifyError(String errorCode, String errorMessage) {
        L.d("MsgProtocol2_2", "error: " + errorCode + " errorMsg: " + errorMessage);
        // The listener must be an MqttDpReceiver, because the cast reads its listener and source
        // fields.
        if (listener != null) {
            MqttDpReceiver receiver = (MqttDpReceiver) listener;
            receiver.listener.onMqttDpReceivedError(receiver.source.devId, errorCode, errorMessage);
        }
    }
}
