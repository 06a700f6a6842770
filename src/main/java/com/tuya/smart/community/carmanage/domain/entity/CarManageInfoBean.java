/*
 * Serializable wrapper that carries a resident's vehicle list as CarBean entries.
 */
package com.tuya.smart.community.carmanage.domain.entity;

import java.io.Serializable;
import java.util.List;

public class CarManageInfoBean implements Serializable {
    /**
     * 车辆列表
     */
    private List<CarBean> vehicleInfos;

    public void setVehicleInfos(List<CarBean> vehicleInfos) {
        this.vehicleInfos = vehicleInfos;
    }

    /**
     * Returns the stored list itself, which stays null until setVehicleInfos is called.
     */
    public List<CarBean> getVehicleInfos() {
        return vehicleInfos;
    }
}
