/*
 * Maps a group or device id to a routed screen for editing the group or adding the device to a
 * group, picking the route name and bundle keys from the bean's type and flags. Both public
 * methods first look up the bean through DeviceLookup and return NONE if it is absent. Otherwise
 * they open a screen through Router.build and Router.open. addDeviceToGroup first asks
 * isGroupUnsupported and returns NOT_SUPPORT without routing when that is true. Standard Wi-Fi and
 * general routes take "extra_"-prefixed keys, while mesh routes take plain keys such as "groupId"
 * and "meshId".
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;


/**
 * 分组跳转类
 */
public class GroupUiLauncher {

    public GroupUiLauncher() {
    }

    /**
     * Branch order matters: the standard checks for types 0 and 3 run before the mesh-id check, so
     * a standard type-3 group with a mesh id goes to edit_sigmesh_standard, not meshGroupEdit.
     */
    public static com.tuya.group_ui_api.GroupLaunchResult editGroup(Context context, long groupId) {
        GroupBean groupBean = DeviceLookup.findGroup(groupId);
        if (groupBean == null) {
            return com.tuya.group_ui_api.GroupLaunchResult.NONE;
        } else {
            // A standard type-0 group needs only its id, under "extra_group_id".
            if (groupBean.getType() == 0 && groupBean.isStandard()) {
                Bundle standardWifiGroupBundle = new Bundle();
                standardWifiGroupBundle.putLong("extra_group_id", groupId);
                Router.open(Router.build(context, "edit_wifi_standard_group").putExtras(standardWifiGroupBundle));
                return com.tuya.group_ui_api.GroupLaunchResult.SUPPORT;
            } else if (groupBean.getType() == 3 && groupBean.isStandard()) {

                Bundle bundleStandardBle = new Bundle();
                bundleStandardBle.putLong("groupId",groupId);
                bundleStandardBle.putString("productId",groupBean.getProductId());
                bundleStandardBle.putString("meshId",groupBean.getMeshId());
                // The screen's "vendorId" extra is filled from the group's category.
                bundleStandardBle.putString("vendorId", groupBean.getCategory());
                Router.open(Router.build(context, "edit_sigmesh_standard").putExtras(bundleStandardBle));
                return com.tuya.group_ui_api.GroupLaunchResult.SUPPORT;
            } else if (!TextUtils.isEmpty(groupBean.getMeshId()) && (groupBean.getType() == 1 || groupBean.getType() == 3)) {
                Bundle bundleold = new Bundle();
                bundleold.putString("productId",groupBean.getProductId());
                bundleold.putString("meshId",groupBean.getMeshId());
                bundleold.putLong("groupId",groupId);
                bundleold.putString("vendorId", groupBean.getCategory());
                Router.open(Router.build(context, "meshGroupEdit").putExtras(bundleold));

                return com.tuya.group_ui_api.GroupLaunchResult.SUPPORT;
            } else if (groupBean.getType() == 2 && groupBean.isStandard()) {
                Bundle standardGeneralGroupBundle = new Bundle();
                standardGeneralGroupBundle.putLong("extra_group_id", groupId);
                Router.open(Router.build(context, "edit_general_group").putExtras(standardGeneralGroupBundle));
                return com.tuya.group_ui_api.GroupLaunchResult.SUPPORT;
            } else {
                Bundle standardGeneralGroupBundle = new Bundle();
                standardGeneralGroupBundle.putLong("extra_group_id", groupId);
                Router.open(Router.build(context, "edit_general_group").putExtras(standardGeneralGroupBundle));
                return com.tuya.group_ui_api.GroupLaunchResult.SUPPORT;
            }
        }

    }

    public static com.tuya.group_ui_api.GroupLaunchResult addDeviceToGroup(Context context, String devId) {
        DeviceBean deviceBean = DeviceLookup.findDevice(devId);
        if (deviceBean == null) {
            return com.tuya.group_ui_api.GroupLaunchResult.NONE;
        } else {
            if (isGroupUnsupported(deviceBean)) {
                return com.tuya.group_ui_api.GroupLaunchResult.NOT_SUPPORT;
            } else {
                ProductBean productBean = deviceBean.getProductBean();
                // productId is null when the device has no product bean; the general-group routes
                // then receive a null "extra_product_id".
                String productId = productBean == null ? null : productBean.getId();
                if (productBean != null && productBean.isSupportSGroup()) {
                    //支持sig mesh标准分组
                    Bundle bundle = null;
                    // A Bluetooth mesh device is tested before a ZigBee sub-device, so a device
                    // reporting both takes the sig mesh route.
                    if (deviceBean.isBlueMesh()) {

                       bundle = new Bundle();
                       bundle.putString("devId",devId);
                       bundle.putString("productId",deviceBean.getProductId());
                       bundle.putString("meshId",deviceBean.getMeshId());
                       bundle.putString("vendorId",deviceBean.getCategory());
                       Router.open(Router.build(context, "add_sigmesh_standard").putExtras(bundle));
                    } else if (deviceBean.isZigBeeSubDev()) {
                        bundle = new Bundle();
                        bundle.putString("extra_dev_id", devId);
                        bundle.putString("extra_product_id", productId);
                        Router.open(Router.build(context, "add_general_group").putExtras(bundle));
                    } else {

                        bundle = new Bundle();
                        bundle.putString("extra_dev_id", devId);
                        Router.open(Router.build(context, "add_wifi_standard_group").putExtras(bundle));
                    }

                } else {
                    //不支持sig mesh标准分组
                    if (deviceBean.isBlueMesh()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("devId",devId);
                        bundle.putString("productId",deviceBean.getProductId());
                        bundle.putString("meshId",deviceBean.getMeshId());
                        bundle.putString("vendorId",deviceBean.getCategory());
                        Router.open(Router.build(context, "meshGroupAdd").putExtras(bundle));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_dev_id", devId);
                        bundle.putString("extra_product_id", productId);
                        Router.open(Router.build(context, "add_general_group").putExtras(bundle));
                    }

                }
                // Every branch that reaches this point has opened a route, so the result is always
                // SUPPORT.
                return com.tuya.group_ui_api.GroupLaunchResult.SUPPORT;
            }
        }
    }


    /**
     * Returns true for devices without group support, shared devices, and virtual ZigBee, pure
     * Bluetooth mesh or beacon devices. Any other device that is not a ZigBee sub-device returns
     * false. A ZigBee sub-device also needs a mesh id and a gateway found under it.
     */
    private static boolean isGroupUnsupported(DeviceBean bean) {
        if (!bean.isSupportGroup()) {
            return true;
        } else if (bean.isShare) {
            return true;
        } else {
            // A Bluetooth mesh device that is also a mesh Wi-Fi device does not count here, so a
            // virtual one of these is not rejected by this test.
            boolean isBleMesh = bean.isBlueMesh() && !bean.isBleMeshWifi();
            boolean isBeacon = bean.isBeacon();
            if (bean.isVirtual() && (bean.isZigBeeSubDev() || isBleMesh || isBeacon)) {
                return true;
            } else if (!bean.isZigBeeSubDev()) {
                return false;
            } else if (bean.getMeshId() == null) {
                return true;
            } else {
                // The sub-device's mesh id is used as the gateway's device id. The gateway's cadv
                // must compare at least "1.0.2": "1.0.1" gives a negative result and the device is
                // unsupported, while "1.0.2" gives zero and it is supported.
                DeviceBean gateway = DeviceLookup.findDevice(bean.getMeshId());
                return gateway == null || TuyaUtil.compareVersion(gateway.getCadv(), "1.0.2") < 0;
            }
        }
    }

}
