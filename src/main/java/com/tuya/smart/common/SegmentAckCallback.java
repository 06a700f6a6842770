package com.tuya.smart.common;

/**
 * The answer to a segment acknowledgement sent to the session's node: it is logged.
 */
public class SegmentAckCallback implements CallbackHolder.CommandCallback {
    public final MeshConnectManager session;

    public SegmentAckCallback(MeshConnectManager session) {
        this.session = session;
    }

    @Override
    public void onSuccess() {
        TuyaCommonUtils.logDebug("SigMeshLocalManager", "segment acknowledgement sent");
    }

    @Override
    public void onFailure(String code, String error) {
        TuyaCommonUtils.logWarn("SigMeshLocalManager", "segment acknowledgement failed: " + code + " " + error);
    }
}
