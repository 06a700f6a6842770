package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;

/** The cloud's camera info: how to reach a camera of the user's homes over P2P. */
public class CameraInfoBusiness extends Business {

    public void getCameraInfo(String devId, ResultListener<CameraInfoBean> listener) {
        ApiParams params = new ApiParams("tuya.m.ipc.camera.info", "1.0");
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        asyncRequest(params, CameraInfoBean.class, listener);
    }
}
