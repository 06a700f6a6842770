package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.GwDevResp;

import com.tuya.smart.interior.device.ITuyaDevListCacheManager;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list the SDK keeps: the data manager's devices, under the name the device services read them by
 * (the kept data manager is one of these).
 */
public class DevListCacheManager extends HomeDataManagerImpl implements ITuyaDevListCacheManager {

    @Override
    public DeviceBean getDev(String devId) {
        return devId == null ? null : deviceBeans.get(devId);
    }

    @Override
    public DeviceBean getDev(String meshId, String nodeId) {
        return getSubDeviceBeanByNodeId(meshId, nodeId);
    }

    /** The sub-device of the mesh with this MAC address (case and colons aside). */
    @Override
    public DeviceBean getDevByMac(String meshId, String mac) {
        String wanted = mac == null ? null : mac.replace(":", "");
        for (DeviceBean deviceBean : getSubDevList(meshId)) {
            String kept = deviceBean.getMac() == null ? null : deviceBean.getMac().replace(":", "");
            if (kept != null && kept.equalsIgnoreCase(wanted)) {
                return deviceBean;
            }
        }
        return null;
    }

    /** The devices that hang off the mesh (or gateway). */
    @Override
    public List<DeviceBean> getSubDevList(String meshId) {
        return getMeshDeviceList(meshId);
    }

    public List<DeviceBean> getDevList() {
        return new ArrayList<>(deviceBeans.values());
    }

    /** Keeps the devices of the cloud's records: a device kept already takes the record's product. */
    public void addDevList(List<DeviceRespBean> deviceRespBeans) {
        for (DeviceRespBean deviceRespBean : deviceRespBeans) {
            DeviceBean deviceBean = deviceBeans.get(deviceRespBean.getDevId());
            if (deviceBean == null) {
                deviceBean = new DeviceBean();
                deviceBean.setDevId(deviceRespBean.getDevId());
                deviceBeans.put(deviceRespBean.getDevId(), deviceBean);
            }
            deviceBean.setProductId(deviceRespBean.getProductId());
        }
    }

    /** Forgets a device; true when it was kept. */
    public boolean removeDev(String devId) {
        return devId != null && deviceBeans.remove(devId) != null;
    }

    /** The device of a pairing search's record: the kept one, else a new one of the record's id, name and state. */
    public DeviceBean gwToDeviceBean(GwDevResp gwDevResp) {
        DeviceBean deviceBean = getDev(gwDevResp.getGwId());
        if (deviceBean == null) {
            deviceBean = new DeviceBean();
            deviceBean.setDevId(gwDevResp.getGwId());
            deviceBean.setName(gwDevResp.getName());
            deviceBean.setIconUrl(gwDevResp.getIconUrl());
            deviceBean.setMeshId(gwDevResp.getMeshId());
        }
        deviceBean.setIsOnline(gwDevResp.getIsOnline());
        return deviceBean;
    }
}
