package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/** Whether a sub-device camera has storage: its base station lets the storage it records to be chosen. */
public final class SubDeviceStorageSupport {
    private SubDeviceStorageSupport() {
    }

    public static boolean isSupported(ITuyaMqttCameraDeviceManager manager) {
        return manager.isSupportStationStorageCurSet();
    }
}
