package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list the SDK keeps: the data manager's devices, under the name the device services read them by
 * (the kept data manager is one of these).
 */
public class DevListCacheManager extends HomeDataManagerImpl {

    public DeviceBean getDev(String devId) {
        return devId == null ? null : deviceBeans.get(devId);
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
}
