/*
 * Wraps the security hosting service calls that list cameras and sensors and bind sensors to
 * camera actions. Each method builds an ApiParams with an API name and version "1.0", sets the
 * home id as the gid, adds any post data, and passes everything to an inherited async helper with
 * the type to parse the reply into. Results reach the caller only through the supplied listener.
 * The methods share no state and can be called in any order.
 */
package unnamed;

import com.tuya.security.vas.setting.hosting.business.bean.CameraStatusBean;
import com.tuya.security.vas.setting.hosting.business.bean.SensorBean;
import com.tuya.security.vas.setting.hosting.camera.bean.HostingResultBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Business工具类
 */

public class HostingBusiness extends Business {

    public HostingBusiness() {

    }

    /**
     * 获取所有摄像机，普通服务
     *
     */
    public void getCameraList(Long homeId, ResultListener<HostingResultBean> listener) {
        // Only the home id scopes this request, with no post data, and the reply is parsed as one
        // HostingResultBean.
        ApiParams apiParams = new ApiParams("tuya.m.security.hosting.camera.list", "1.0");
        apiParams.setGid(homeId);
        asyncRequest(apiParams, HostingResultBean.class, listener);
    }

    /**
     * 获取所有移动侦测设备
     */
    public void getSensorList(Long homeId, ResultListener<Map<String, SensorBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.security.hosting.sensor.list", "1.0");
        apiParams.setGid(homeId);
        // asyncHashMap reads the reply as a map whose values are SensorBean, so the listener gets
        // the whole map at once.
        asyncHashMap(apiParams, SensorBean.class, listener);
    }


    /**
     * 查询传感器下的万能绑定
     *
     */
    public void getCameraListForSensor(Long homeId, String deviceId, ResultListener<SensorBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.security.service.sensor.camera.list", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("deviceId", deviceId);
        asyncRequest(apiParams, SensorBean.class, listener);
    }

    /**
     * 查询某一组摄像机的绑定关系
     */
    public void getCameraBindList(Long homeId, List<String> deviceIdList, ResultListener<ArrayList<String>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.security.service.sensor.camera.bind.list", "1.0");
        apiParams.setGid(homeId);
        // The full id list is posted under the single key "cameraIds", and the reply is read as a
        // list of strings.
        apiParams.putPostData("cameraIds", deviceIdList);
        asyncArrayList(apiParams, String.class, listener);
    }


    /**
     * 绑定传感器联动动作
     */
    public void linkSensorActions(Long homeId, String devId, ArrayList<CameraStatusBean> cameraList, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.security.service.sensor.link", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("deviceId", devId);
        // The camera status beans are posted as "actionInfos" next to the sensor's device id, and
        // the listener receives the reply as a plain string.
        apiParams.putPostData("actionInfos", cameraList);
        asyncRequest(apiParams, String.class, listener);
    }


    /**
     * homeId is a primitive long here, unlike the Long in the other methods, so a null home id
     * can't be passed. cameraInfos is already a string and is posted as it is.
     */
    public void updateSensorCameras(long homeId, String cameraInfos, final ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.security.service.sensor.camera.update", "1.0");
        apiParams.setGid(homeId);
        apiParams.putPostData("cameraInfos", cameraInfos);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
