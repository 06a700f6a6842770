package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class MqttDpProtocol extends BaseProtocol {
    public ProvisioningListener listener;

    public MqttDpProtocol(ProtocolPayload protocolHandler) {
        super(protocolHandler);
    }

    /**
     * Errors are logged even with no listener. When a listener is present it must be an
     * MqttDpReceiver, or the cast throws.
     */
    public final void notifyError(String errorCode, String errorMsg) {
        L.d("MsgProtocol2_1", "error: " + errorCode + " errorMsg: " + errorMsg);
        if (this.listener != null) {
            MqttDpReceiver adapter = (MqttDpReceiver) this.listener;
            adapter.listener.onMqttDpReceivedError(adapter.source.devId, errorCode, errorMsg);
        }
    }
}
