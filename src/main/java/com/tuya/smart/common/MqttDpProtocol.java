package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class MqttDpProtocol extends BaseProtocol {
    public ProvisioningListener listener;

    public MqttDpProtocol(ProtocolPayload protocolHandler) {
        super(protocolHandler);
    }

    /**
     * Errors are logged even with no listener. When a listener is present it must be an
     * MqttDpListenerAdapter, or the cast throws.
     */
    public final void notifyError(String errorCode, String errorMsg) {
        L.d("MsgProtocol2_1", "error: " + errorCode + " errorMsg: " + errorMsg);
        if (this.listener != null) {
            MqttDpListenerAdapter adapter = (MqttDpListenerAdapter) this.listener;
            adapter.callback.onMqttDpReceivedError(adapter.source.devId, errorCode, errorMsg);
        }
    }
}
