package com.tuya.community.android.car.bean;

import java.util.List;

/**
 * The cars of a resident in one community.
 */
public class TuyaCommunityCarListBean {
    private List<TuyaCommunityCarBean> vehicleInfos;

    public List<TuyaCommunityCarBean> getVehicleInfos() {
        return vehicleInfos;
    }

    public void setVehicleInfos(List<TuyaCommunityCarBean> vehicleInfos) {
        this.vehicleInfos = vehicleInfos;
    }
}
