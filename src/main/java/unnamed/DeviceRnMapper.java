/*
 * Turns a device record into a React Native WritableMap, either for the device itself or, when a
 * group id is given, under that group's name and room. Most fields are copied from the DeviceBean
 * through the conversion helpers. Online state comes from MeshUtils, and the home and room ids
 * come from the family service when it can be found. A null device gives an empty map.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class DeviceRnMapper {
    public static WritableMap toWritableMap(DeviceBean deviceBean) {
        // Passing -1 selects the device's own name and room instead of a group's.
        return toWritableMapWithId(deviceBean, -1L);
    }

    public static WritableMap toWritableMapWithId(DeviceBean deviceBean, long groupId) {
        WritableMap createMap = Arguments.createMap();
        if (deviceBean != null) {
            createMap.putArray("schema", ReactConvertUtils.toWritableArray(deviceBean.getSchemaMap()));
            createMap.putMap("dps", ReactConvertUtils.toWritableMap((Object) deviceBean.getDps()));
            createMap.putString("icon", deviceBean.getIconUrl());
            createMap.putString("devId", deviceBean.getDevId());
            // gwId repeats devId. Further down, meshId carries the parent id while sigmeshId
            // carries the mesh id.
            createMap.putString("gwId", deviceBean.getDevId());
            // capability falls back to 0 when the device has no product record.
            createMap.putInt("capability", deviceBean.getProductBean() == null ? 0 : deviceBean.getProductBean().getCapability());
            // dpName is left out entirely when there are no names, rather than sent as an empty
            // map.
            if (deviceBean.getDpName() != null && deviceBean.getDpName().size() > 0) {
                createMap.putMap("dpName", ReactMapConverter.fromStringMap(deviceBean.getDpName()));
            }
            createMap.putDouble("attribute", deviceBean.getAttribute());
            createMap.putInt("ability", deviceBean.getAbility());
            createMap.putString("ui", deviceBean.getUi());
            createMap.putMap("uiConfig", ReactConvertUtils.toWritableMap((Object) deviceBean.getUiConfig()));
            // isVDevice is always false from this mapper.
            createMap.putBoolean("isVDevice", false);
            // uiId is the ui text before the first underscore, e.g. "abc_1.0" gives "abc"; without
            // an underscore the whole text is kept. A null ui gives a null uiId.
            createMap.putString("uiId", deviceBean.getUi() == null ? null : deviceBean.getUi().split("_")[0]);
            createMap.putString("uiPhase", deviceBean.getUiPhase());
            createMap.putString("productId", deviceBean.getProductId());
            createMap.putMap("panelConfig", ReactConvertUtils.convertPanelConfig(deviceBean.getPanelConfig()));
            createMap.putBoolean("isLocalOnline", deviceBean.getIsLocalOnline());
            createMap.putDouble("activeTime", deviceBean.getTime());
            createMap.putString("pcc", deviceBean.getCategory());
            createMap.putDouble("devAttribute", deviceBean.getDevAttribute());
            createMap.putString("uuid", deviceBean.getUuid());
            createMap.putString("nodeId", deviceBean.getNodeId());
            // isOnline is worked out by MeshUtils, so virtual devices and sub-devices follow its
            // rules rather than the raw online flag.
            createMap.putBoolean("isOnline", MeshUtils.isDeviceOnline(deviceBean));
            L.i("DeviceRNWrap", "DeviceBean.name = " + deviceBean.name + "，devBean.nodeId= " + deviceBean.getNodeId() + ", isOnline = " + MeshUtils.isDeviceOnline(deviceBean));
            createMap.putString("parentId", deviceBean.getParentId());
            createMap.putString("meshId", deviceBean.getParentId());
            createMap.putString("sigmeshId", deviceBean.getMeshId());
            // The family service may be absent, in which case homeId is 0 and roomId stays 0.
            AbsFamilyService familyService = (AbsFamilyService) MicroServiceManager.getInstance().findService(AbsFamilyService.class.getName());
            // roomId stays 0 whenever no room record is found.
            long roomId = 0;
            long homeId;
            // -1 means the map describes the device itself rather than a group
            if (groupId == -1) {
                createMap.putString("name", deviceBean.getName());
                if (familyService != null) {
                    homeId = familyService.getCurrentHomeId();
                    RoomBean roomBean = familyService.getDeviceRoomBean(deviceBean.getDevId());
                    if (roomBean != null) {
                        roomId = roomBean.getRoomId();
                    }
                } else {
                    homeId = 0;
                }
            } else {
                GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                // A group missing from SDK data still yields a map, with an empty string as its
                // name.
                createMap.putString("name", groupBean != null ? groupBean.getName() : "");
                createMap.putString("groupId", String.valueOf(groupId));
                if (familyService != null) {
                    homeId = familyService.getCurrentHomeId();
                    RoomBean roomBean = familyService.getGroupRoomBean(groupId);
                    if (roomBean != null) {
                        roomId = roomBean.getRoomId();
                    }
                } else {
                    homeId = 0;
                }
            }
            // The ids go in as doubles because WritableMap has no long setter.
            createMap.putDouble("roomId", roomId);
            createMap.putDouble("homeId", homeId);
        }
        return createMap;
    }
}
