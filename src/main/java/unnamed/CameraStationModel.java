/*
 * Reads station storage settings from the MQTT gateway camera manager inherited from the base
 * model and reports them through resultSuccess or resultError with numeric codes. Both load
 * methods return silently, with no callback, when the manager is null or reports the feature as
 * unsupported. Connection and camera-init checks report false here.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.model.BaseStationModel;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.ipc.station.contract.CameraStationStorageContract;

public class CameraStationModel extends BaseStationModel implements CameraStationStorageContract.ICameraStationStorageModel {
    public CameraStationModel(Context ctx, String devId, SafeHandler handler) {
        super(ctx, devId, handler);
    }

    @Override
    public void loadStorageCurSet() {
        ITuyaMqttCameraDeviceManager mMQTTGWCamera = this.mMQTTGWCamera;
        if (mMQTTGWCamera == null) {
            return;
        }
        if (!mMQTTGWCamera.isSupportStationStorageCurSet()) {
            return;
        }
        // Only an Integer result is reported; any other value, including null, is dropped without
        // an error callback, unlike loadStorageType.
        Object ret = this.mMQTTGWCamera.getStationStorageCurSet();
        if (ret instanceof Integer) {
            resultSuccess(103, ret);
        }
    }

    @Override
    public void loadStorageType() {
        ITuyaMqttCameraDeviceManager mMQTTGWCamera = this.mMQTTGWCamera;
        if (mMQTTGWCamera == null) {
            return;
        }
        if (!mMQTTGWCamera.isSupportStationStorageType()) {
            return;
        }
        Object ret = this.mMQTTGWCamera.getStationStorageType();
        if (ret instanceof Integer) {
            resultSuccess(101, ret);
        } else {
            resultError(102, null, null);
        }
    }

    @Override
    public String getDeviceName() {
        return super.getDeviceName();
    }

    @Override
    public boolean inOnline() {
        return super.inOnline();
    }

    @Override
    public boolean isConnect() {
        // Always false, whatever the inherited connection state.
        return false;
    }

    @Override
    public boolean isInitCamera() {
        return false;
    }
}
