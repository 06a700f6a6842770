package com.tuya.smart.common;

/**
 * A SIG mesh device's firmware upgrade: the device, the version it goes to, the listener told of its end, and the
 * connection it runs on (released when the upgrade ends).
 */
public class SigMeshOta {
    public final String deviceId;
    public final String version;
    public final UpgradeListener callback;
    public SigMeshConnector connector;

    public SigMeshOta(String deviceId, String version, UpgradeListener callback, SigMeshConnector connector) {
        this.deviceId = deviceId;
        this.version = version;
        this.callback = callback;
        this.connector = connector;
    }

    /** Told that the upgrade ended: the device runs the new version, or it failed with a code and message. */
    public interface UpgradeListener {
        void onUpgradeSuccess();

        void onFail(String code, String message);
    }
}
