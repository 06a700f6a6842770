package unnamed;

import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;

/** The public camera page's name for the cloud's camera info request. */
public class IpcInfoBusiness extends CameraInfoBusiness {

    public void requestCameraInfo(String devId, ResultListener<CameraInfoBean> listener) {
        getCameraInfo(devId, listener);
    }
}
