/*
 * Builds lists of MultiCameraBean wrappers around DeviceBean objects, either from a home's device
 * list or from device ids looked up through the IPC SDK home proxy. The home path sorts devices,
 * drops hidden sub-devices through the private helpers and keeps only the "sp" category, while the
 * id path keeps every id that resolves. Both return an empty list, never null, when their input or
 * the proxy is missing.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCHomeProxy;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.ipc.camera.multi.camera.bean.MultiCameraBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 多摄像头相关实用方法
 */
public class MultiCameraUtils {

    /**
     * 从HomeBean中获取摄像头列表
     *
     * @param homeBean 家庭
     * @return List
     */
    public static List<MultiCameraBean> getSpDevicesFromHome(HomeBean homeBean) {
        List<MultiCameraBean> cameraBeanList = new ArrayList<>();
        if (homeBean == null)
            return cameraBeanList;

        List<DeviceBean> deviceBeanList = homeBean.getDeviceList();
        if (null == deviceBeanList)
            return cameraBeanList;

        // 按家庭显示顺序降序排序
        Collections.sort(deviceBeanList, new Comparator<DeviceBean>() {
            @Override
            public int compare(DeviceBean o1, DeviceBean o2) {
                // Subtraction puts larger display orders first, e.g. orders 3 and 1 give 1 - 3 =
                // -2, placing the order-3 device ahead; the list returned by getDeviceList is
                // reordered in place.
                return o2.getHomeDisplayOrder() - o1.getHomeDisplayOrder();
            }
        });

        for (DeviceBean deviceBean : deviceBeanList) {
            if (isInfraredSubDevHidden(deviceBean)) {
                continue;
            }
            String category = deviceBean.getProductBean().getCategory();
            // Only devices whose product category is exactly "sp" are wrapped.
            if (TextUtils.equals(category, "sp")) {
                MultiCameraBean cameraBean = new MultiCameraBean();
                cameraBean.setDeviceBean(deviceBean);
                cameraBeanList.add(cameraBean);
            }
        }
        return cameraBeanList;
    }

    /**
     * 从deviceId列表中获取摄像头列表
     *
     * @param deviceIds id 列表
     * @return List
     */
    public static List<MultiCameraBean> getCameraBeansByIds(List<String> deviceIds) {
        List<MultiCameraBean> cameraBeanList = new ArrayList<>();
        ITuyaIPCHomeProxy homeProxy = TuyaIPCSdk.getHomeProxy();
        if (homeProxy == null || deviceIds == null)
            return cameraBeanList;
        // Wrappers follow id order, ids that do not resolve are skipped, a repeated id gives a
        // repeated entry, and no category filter applies.
        for (String deviceId : deviceIds) {
            DeviceBean deviceBean = homeProxy.getDataInstance().getDeviceBean(deviceId);
            if (deviceBean == null)
                continue;
            MultiCameraBean multiCameraBean = new MultiCameraBean();
            multiCameraBean.setDeviceBean(deviceBean);
            cameraBeanList.add(multiCameraBean);
        }

        return cameraBeanList;
    }

    // 红外子设备或摄像头子设备，且所属 mesh 未设置在列表中显示时，隐藏
    private static boolean isInfraredSubDevHidden(DeviceBean deviceBean) {
        // Either test hides the device unless its mesh allows display, so an infrared sub-device
        // with no mesh id is always hidden.
        if (deviceBean.isInfraredSubDev() && !isInfraredSubDevDisplayed(deviceBean)) {
            return true;
        }
        if (isSubDevice(deviceBean) && !isInfraredSubDevDisplayed(deviceBean)) {
            return true;
        }
        return false;
    }

    private static boolean isSubDevice(DeviceBean deviceBean) {
        // A device counts as a sub-device when its category is "sp" and its parent id is
        // non-empty.
        return TextUtils.equals(deviceBean.getProductBean().getCategory(), "sp") && !TextUtils.isEmpty(deviceBean.getParentId());
    }

    /**
     * Looks up the mesh device through the device plugin service and returns its product's
     * display-in-list flag; an empty mesh id, an unknown mesh device or a missing product all give
     * false.
     */
    private static boolean isInfraredSubDevDisplayed(DeviceBean deviceBean) {
        String meshId = deviceBean.getMeshId();
        if (!TextUtils.isEmpty(meshId)) {
            DeviceBean meshDeviceBean = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance().getDeviceBean(meshId);
            if (meshDeviceBean != null) {
                ProductBean productBean = meshDeviceBean.getProductBean();
                if (productBean != null) {
                    return productBean.isInfraredSubDevDisplayInList();
                }
            }
        }
        return false;
    }
}
