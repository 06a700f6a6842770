package com.tuya.smart.android.blemesh.builder;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.List;

/** What a BLE mesh activation run is made with: the devices found, the mesh they join and the listener. */
public class TuyaBlueMeshActivatorBuilder {
    private List<SearchDeviceBean> searchDeviceBeans;
    private BlueMeshBean blueMeshBean;
    private ITuyaBlueMeshActivatorListener tuyaBlueMeshActivatorListener;
    /** The name and password of the mesh the devices are found in before they join. */
    private String meshOriginName;
    private String meshOriginPassword;
    private long timeOut;
    /** A mesh gateway's pairing: the Wi-Fi network it joins, its protocol version and the home it joins. */
    private String wifiSsid;
    private String wifiPassword;
    private String version;
    private long homeId;

    public TuyaBlueMeshActivatorBuilder setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    public TuyaBlueMeshActivatorBuilder setHomeId(long homeId) {
        this.homeId = homeId;
        return this;
    }

    public List<SearchDeviceBean> getSearchDeviceBeans() {
        return searchDeviceBeans;
    }

    public TuyaBlueMeshActivatorBuilder setSearchDeviceBeans(List<SearchDeviceBean> searchDeviceBeans) {
        this.searchDeviceBeans = searchDeviceBeans;
        return this;
    }

    public BlueMeshBean getBlueMeshBean() {
        return blueMeshBean;
    }

    public TuyaBlueMeshActivatorBuilder setBlueMeshBean(BlueMeshBean blueMeshBean) {
        this.blueMeshBean = blueMeshBean;
        return this;
    }

    public ITuyaBlueMeshActivatorListener getTuyaBlueMeshActivatorListener() {
        return tuyaBlueMeshActivatorListener;
    }

    public TuyaBlueMeshActivatorBuilder setTuyaBlueMeshActivatorListener(ITuyaBlueMeshActivatorListener listener) {
        this.tuyaBlueMeshActivatorListener = listener;
        return this;
    }

    public String getMeshOriginName() {
        return meshOriginName;
    }

    public String getMeshOriginPassword() {
        return meshOriginPassword;
    }

    public long getTimeOut() {
        return timeOut;
    }

}
