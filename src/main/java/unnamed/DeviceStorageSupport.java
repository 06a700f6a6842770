package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/** Whether a camera records to a storage of its own: it tells which kind of storage it has. */
public final class DeviceStorageSupport {
    private DeviceStorageSupport() {
    }

    public static boolean isSupported(ITuyaMqttCameraDeviceManager manager) {
        return manager.isSupportStationStorageType();
    }
}
