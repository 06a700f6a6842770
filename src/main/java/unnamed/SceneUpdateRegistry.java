/*
 * Subscribes one callback to scene, device and family change sources as soon as it is constructed;
 * unregister() detaches them. Scene list updates, collection updates and device-scene list updates
 * from the scene manager are forwarded to the callback. Some device-service events are forwarded
 * too, including device list changes that touch a device reporting one of the listed Wi-Fi mesh or
 * bridge flags. A switch to a non-zero current family resets SceneDataManager before the callback
 * runs.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.OnDeviceServiceListener;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeExObserver2;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.scene_list_ui.listener.ISceneListenerCallback;
import com.tuya.smart.sdk.api.IDevSceneListUpdateListener;
import com.tuya.smart.sdk.api.ISmartUpdateListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class SceneUpdateRegistry {



    private ISceneListenerCallback sceneListener;

    public SceneUpdateRegistry(ISceneListenerCallback callback) {
        this.sceneListener = callback;
        // Java runs field initializers before this constructor body, so the listener fields
        // declared further down are already set when they are registered here.
        TuyaHomeSdk.getSceneManagerInstance().registerSmartUpdateListener(smartUpdateListener);
        TuyaHomeSdk.getSceneManagerInstance().reisterDevSceneListUpdateListener(devSceneListListener);
        // The device service comes from ServiceManager and the family service from
        // AppContextProvider; either lookup may return null, and both the constructor and
        // unregister() then skip that service.
        deviceService = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (deviceService != null) {
            deviceService.a(deviceServiceListener);
        }
        familyService = (AbsFamilyService) AppContextProvider.getInstance().getService(AbsFamilyService.class.getName());
        if(familyService != null){
            familyService.registerFamilyChangeObserver(familyChangeObserver);
        }

    }

    private AbsDeviceService deviceService;
    private AbsFamilyService familyService;
    /**
     * Each scene-manager event is forwarded to the callback with no arguments of its own.
     */
    private ISmartUpdateListener smartUpdateListener = new ISmartUpdateListener() {
        @Override
        public void onSmartUpdateListener() {
            sceneListener.a();
        }

        @Override
        public void onCollectionsUpdateListener() {
            sceneListener.b();
        }
    };

    private IDevSceneListUpdateListener devSceneListListener = new IDevSceneListUpdateListener() {
        @Override
        public void onDevSceneListUpdate(List<SceneBean> devSceneList) {
            sceneListener.a(devSceneList);
        }
    };

    private OnDeviceServiceListener deviceServiceListener = new OnDeviceServiceListener() {
        @Override
        public void p_() {

        }

        @Override
        public void a(long devTaskId) {
            sceneListener.a();
        }

        @Override
        public void b(long devTaskId) {

        }

        @Override
        public void a(String devId) {
            sceneListener.a();
        }

        @Override
        public void a(List<String> devIds, boolean isRefresh) {
            // Only known devices count, and each matching device triggers its own callback; for
            // example, two matching ids in one list give two calls, while an unknown id gives
            // none.
            if (devIds != null && !devIds.isEmpty()) {
                for (String devId : devIds) {
                    DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                    if (deviceBean != null) {
                        if (deviceBean.is433Wifi() || deviceBean.isZigBeeWifi() || deviceBean.isSigMeshWifi()
                                || deviceBean.isBleMeshWifi() || deviceBean.isBlueMeshWifi()) {
                            sceneListener.a();
                        }
                    }
                }

            }
        }

        @Override
        public void b(List<GroupBean> groupBeans) {

        }

        @Override
        public void a(List<DeviceBean> deviceBeans) {

        }

        @Override
        public void a(String deviceId, String unKnow) {

        }

        @Override
        public void a_(long uiId, String key) {

        }
    };

    private OnFamilyChangeExObserver2 familyChangeObserver = new OnFamilyChangeExObserver2() {
        @Override
        public void onFamilyNameChanged(String homeTitle) {

        }

        @Override
        public void a(boolean sharedUpdate) {

        }

        @Override
        public void b() {

        }

        @Override
        public void onFamilyListChanged(List<HomeBean> homeBeanList, HomeBean homeBean) {

        }

        @Override
        public void onCurrentFamilyChanged(long gid, String gName) {
            // A zero id is ignored; otherwise the cached scene data is reset first, so whatever
            // the callback does afterwards starts from cleared data.
            if (gid != 0) {
                SceneDataManager.getInstance().resetData();
                sceneListener.c();
            }
        }

        @Override
        public void a(long gid, String gName, boolean isForceSelect) {

        }
    };

    /**
     * Detaches all listeners registered in the constructor.
     */
    public void unregister() {
        if (smartUpdateListener != null) {
            TuyaHomeSdk.getSceneManagerInstance().unRegisterSmartUpdateListener(smartUpdateListener);
            // Nulling the fields makes a second unregister() skip the scene-manager calls.
            smartUpdateListener = null;
        }
        if (devSceneListListener != null) {
            TuyaHomeSdk.getSceneManagerInstance().unRegisterDevSceneListUpdateListener(devSceneListListener);
            devSceneListListener = null;
        }
        if (deviceService != null) {
            deviceService.b(deviceServiceListener);
        }
        if (familyService!=null) {
            familyService.unregisterFamilyChangeObserver(familyChangeObserver);
        }
    }
}
