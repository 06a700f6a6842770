package unnamed;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;

/**
 * A settings function that reads and sets the camera's data points through its device manager.
 */
public abstract class BaseCameraFunc implements ICameraFunc {
    protected ITuyaMqttCameraDeviceManager deviceManager;

    public BaseCameraFunc(ITuyaMqttCameraDeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /** No configuration tag: the function is always kept. */
    @Override
    public String dynamicTypeName() {
        return null;
    }
}
