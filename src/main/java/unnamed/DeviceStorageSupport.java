package unnamed;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/** Whether a camera records to a storage card of its own: it reports the card's status data point. */
public final class DeviceStorageSupport {
    private DeviceStorageSupport() {
    }

    public static boolean isSupported(ITuyaMqttCameraDeviceManager manager) {
        return manager.querySupportByDPCode("sd_status");
    }
}
