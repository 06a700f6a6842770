/*
 * Helpers for mesh devices. They read the main vendor id from a category string, forward vendor
 * and data-point parsing to the SDK mesh instance, and decide whether a device is online.
 * isDeviceOnline treats virtual devices and products with attribute bit 4096 as online, and for
 * sub-devices it uses the parent's state.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Set;

public final class MeshUtils {
    public static String getVenderId(String pcc) {
        L.d("ParseMeshUtils", "getDeviceMainVenderId " + pcc);
        // Only the text before the first comma is kept, so "1204,0303" gives "1204". Empty or null
        // input gives an empty string.
        return !TextUtils.isEmpty(pcc) ? pcc.split(",")[0] : "";
    }

    public static String parseVenderId(Set dpsId, String pcc) {
        return TuyaHomeSdk.getMeshInstance().parseVenderIdFromDp(dpsId, pcc);
    }

    public static DpsParseBean getMeshParseBean(String venderId, String dpId) {
        return TuyaHomeSdk.getMeshInstance().getTuyaMeshParseBean(venderId, dpId);
    }

    // A four-character vendor id whose last and first characters read "04" marks a sub-device
    public static boolean isSubDeviceCategory(DeviceBean deviceBean) {
        if (!TextUtils.isEmpty(deviceBean.getCategory())) {
            String venderId = getVenderId(deviceBean.getCategory());
            if (!TextUtils.isEmpty(venderId) && venderId.length() == 4) {
                // For example, "4120" gives "0" + "4" = "04" and counts, while "1204" gives "41"
                // and does not. Vendor ids of any other length are never sub-devices.
                return TextUtils.equals(venderId.substring(3, 4) + venderId.substring(0, 1), "04");
            }
        }
        return false;
    }

    public static boolean isParentOnline(DeviceBean deviceBean) {
        DeviceBean parentBean;
        // A sub-device is online only when it has a parent id, the parent is in SDK data and
        // online, and the sub-device itself is cloud online.
        if (!TextUtils.isEmpty(deviceBean.getParentId()) && (parentBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getParentId())) != null && parentBean.getIsOnline().booleanValue() && deviceBean.isCloudOnline()) {
            return true;
        }
        return false;
    }

    public static boolean isDeviceOnline(DeviceBean deviceBean) {
        // Virtual devices and products flagged by isSpecialProduct are reported online without
        // checking any flag.
        if (!deviceBean.isVirtual() && !isSpecialProduct(deviceBean)) {
            return isSubDeviceCategory(deviceBean) ? isParentOnline(deviceBean) : deviceBean.getIsOnline().booleanValue();
        }
        return true;
    }

    private static boolean isSpecialProduct(DeviceBean deviceBean) {
        // Tests bit 4096 of the product attribute; a device with no product record is not special.
        return deviceBean.getProductBean() != null && (deviceBean.getProductBean().getAttribute() & 4096) != 0;
    }
}
