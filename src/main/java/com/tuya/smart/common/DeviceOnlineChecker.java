/*
 * Decides whether a device counts as locally online or online at all. It combines DeviceBean flags
 * with status read from the BLE, Blue Mesh and hardware plugins, each fetched through
 * PluginManager. A device whose communication ID differs from its own ID is judged through the
 * DeviceBean that DevListCacheManager caches under that communication ID. Each plugin lookup
 * answers false when the plugin is missing. The class has no fields besides INSTANCE, so the
 * shared instance carries no state between calls.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaHardwarePlugin;
import com.tuya.smart.interior.device.ITuyaDeviceOperate;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.HgwActiveStatus;

public class DeviceOnlineChecker implements ITuyaDeviceOperate {
    public static final DeviceOnlineChecker INSTANCE = new DeviceOnlineChecker();

    /**
     * Asks the mesh plugin for local status by mesh ID and node ID. The Boolean is unboxed on
     * return, and a missing plugin gives false.
     */
    public final boolean isMeshDeviceLocalOnline(final DeviceBean deviceBean){
        final ITuyaBlueMeshPlugin plugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        Boolean isOnlineBoolean = Boolean.valueOf(plugin != null && plugin.getMeshStatusInstance().getMeshDeviceLocalStatus(deviceBean.getMeshId(), deviceBean.getNodeId()));
        return isOnlineBoolean;
    }

    /**
     * A mesh device without the mesh-Wi-Fi flag is answered by the mesh plugin alone, and a
     * single-BLE device by the BLE plugin alone. Any other Bluetooth device returns true as soon
     * as BLE reports it local; otherwise it falls through to the ID checks.
     */
    @Override
    public Boolean getIsLocalOnline(DeviceBean deviceBean, Boolean isCloudOnline) {
        boolean isOnline = false;
        if (deviceBean.isBlueMesh() && !deviceBean.isBleMeshWifi()) {
            return isMeshDeviceLocalOnline(deviceBean);
        } else {
            if(deviceBean.isBluetooth()){
                if(deviceBean.isSingleBle()){
                    return isBleLocalOnline2(deviceBean);
                }else{

                    isOnline = isOnline || isBleLocalOnline2(deviceBean);
                    if (isOnline) {
                        return true;
                    }
                }
            }
            if (!TextUtils.equals(deviceBean.getCommunicationId(), deviceBean.getDevId())) {
                // isCloudOnline is unboxed here, so it must not be null on this path. A device
                // routed through another ID is never locally online while cloud-offline.
                if (!isCloudOnline) {
                    return false;
                }
                String communicationId = deviceBean.getCommunicationId();
                DeviceBean childDeviceBean = ((DevListCacheManager) DevListCacheManager.getInstance()).getDev(communicationId);
                return (childDeviceBean != null && childDeviceBean.getIsLocalOnline());
            } else {
                HgwBean hgwBean = null;
                ITuyaHardwarePlugin plugin = PluginManager.service(ITuyaHardwarePlugin.class);
                if (plugin != null) {
                    hgwBean = plugin.getHardwareInstance().getDevId(deviceBean.getDevId());
                }

                // Compares the hardware plugin's entry for this device ID against the ACTIVED
                // status type; with no plugin or no entry the answer is false.
                return (hgwBean != null && HgwActiveStatus.ACTIVED.getType() == hgwBean.getActive());//结果是否是已经激活的状态
            }
        }
    }

    @Override
    public boolean getIsOnline(DeviceBean deviceBean, CommunicationEnum communicationEnum) {
        // Branches on the ordinal, so each case depends on the declaration order of the
        // CommunicationEnum constants; reordering them changes which check runs.
        switch (communicationEnum.ordinal()) {
            case 0: {
                HgwBean hgwBean = null;
                ITuyaHardwarePlugin plugin = PluginManager.service(ITuyaHardwarePlugin.class);
                if (plugin != null) {
                    hgwBean = plugin.getHardwareInstance().getDevId(deviceBean.getDevId());
                }

                return (hgwBean != null && HgwActiveStatus.ACTIVED.getType() == hgwBean.getActive());
            }
            case 1:
                return deviceBean.isCloudOnline();
            case 2:
                // Ordinal 2 reports online unconditionally.
                return true;
            case 3: {

                if(deviceBean.isBluetooth()){
                    return isBleLocalOnline2(deviceBean);

                }

                return false;
            }
            case 4:
            case 5: {
                // Ordinals 4 and 5 share the mesh check, which also needs a non-empty mesh ID.
                if(deviceBean.isBlueMesh() && !TextUtils.isEmpty(deviceBean.getMeshId())){
                    return isMeshDeviceLocalOnline(deviceBean);
                }

                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Cloud status is keyed by mesh ID and device ID, whereas local status uses the node ID.
     */
    @Override
    public boolean isTuyaMeshCloudOnline(DeviceBean deviceBean) {
        ITuyaBlueMeshPlugin plugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return plugin != null && plugin.getMeshStatusInstance().getMeshDeviceCloudStatus(deviceBean.getMeshId(), deviceBean.getDevId());
    }

    /**
     * Answers from the BLE plugin's manager by device ID, and false when the plugin is absent.
     */
    public final boolean isBleLocalOnline2(DeviceBean deviceBean){
        ITuyaBlePlugin plugin = PluginManager.service(ITuyaBlePlugin.class);
        if (plugin != null) {
            return plugin.getTuyaBleManager().isBleLocalOnline(deviceBean.getDevId());
        }

        return false;
    }

    /**
     * Checked in order: virtual, already locally online, single-BLE or mesh with product attribute
     * bit 12, then cloud state. The first match wins.
     */
    @Override
    public boolean getIsOnline(DeviceBean deviceBean, Boolean isCloudOnline) {
        if (deviceBean.isVirtual()) {
            return true;
        }

        //对局域网能力在线的情况下，直接返回true
        if (deviceBean.getIsLocalOnline()) {
            return true;
        }

        // 蓝牙设备不走局域网，直接返回 true
        if ((deviceBean.isSingleBle() || deviceBean.isBlueMesh()) &&
                (deviceBean.getProductBean() != null && (deviceBean.getProductBean().getAttribute() & (1L << 12)) != 0)) {
            // Reached when bit 12 of the attribute mask is set: 0x1000 or 0x1003 passes, 0x0FFF
            // does not. A null product bean skips this shortcut.
            return true;
        }

        // With a differing communication ID, a mesh device asks the mesh plugin for cloud status.
        // Any other device needs the cached device under that ID to be online and isCloudOnline to
        // be true.
        if (!TextUtils.equals(deviceBean.getCommunicationId(), deviceBean.getDevId())) {

            // 蓝牙MESH设备
            if (deviceBean.isBlueMesh()) {
                return isTuyaMeshCloudOnline(deviceBean);
            }
            String communicationId = deviceBean.getCommunicationId();
            DeviceBean childDeviceBean = ((DevListCacheManager) DevListCacheManager.getInstance()).getDev(communicationId);
            // isCloudOnline is unboxed only when the cached device exists and is online, so a null
            // argument throws only in that case.
            return (childDeviceBean != null && childDeviceBean.getIsOnline() && isCloudOnline);

        } else {
            // Here the isCloudOnline argument is ignored in favour of the bean's own cloud flag.
            return deviceBean.isCloudOnline();
        }
    }
}
