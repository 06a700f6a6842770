package com.tuya.sdk.home.bean;

import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

/**
 * A home's detail as the cloud's answers gave it: the home with its rooms, its devices and its device groups.
 */
public class TuyaListDataBean {
    private HomeResponseBean homeResponseBean;
    private List<DeviceBean> deviceBeen;
    private List<GroupBean> groupBeen;

    public HomeResponseBean getHomeResponseBean() {
        return homeResponseBean;
    }

    public void setHomeResponseBean(HomeResponseBean homeResponseBean) {
        this.homeResponseBean = homeResponseBean;
    }

    public List<DeviceBean> getDeviceBeen() {
        return deviceBeen;
    }

    public void setDeviceBeen(List<DeviceBean> deviceBeen) {
        this.deviceBeen = deviceBeen;
    }

    public List<GroupBean> getGroupBeen() {
        return groupBeen;
    }

    public void setGroupBeen(List<GroupBean> groupBeen) {
        this.groupBeen = groupBeen;
    }

    /** The products of the devices, as the cloud's list gave them. */
    private List<ProductBean> productBeen;
    /** The devices' records, as the cloud's list gave them. */
    private List<DeviceRespBean> deviceRespBeen;

    public List<ProductBean> getProductBeen() {
        return productBeen;
    }

    public void setProductBeen(List<ProductBean> productBeen) {
        this.productBeen = productBeen;
    }

    public List<DeviceRespBean> getDeviceRespBeen() {
        return deviceRespBeen;
    }

    public void setDeviceRespBeen(List<DeviceRespBean> deviceRespBeen) {
        this.deviceRespBeen = deviceRespBeen;
    }
    /** The BLE meshes and the SIG meshes of the list, as the cloud's mesh list gave them. */
    private List<BlueMeshBean> meshBeen;
    private List<SigMeshBean> sigMeshBeen;

    public List<BlueMeshBean> getMeshBeen() {
        return meshBeen;
    }

    public void setMeshBeen(List<BlueMeshBean> meshBeen) {
        this.meshBeen = meshBeen;
    }

    public List<SigMeshBean> getSigMeshBeen() {
        return sigMeshBeen;
    }

    public void setSigMeshBeen(List<SigMeshBean> sigMeshBeen) {
        this.sigMeshBeen = sigMeshBeen;
    }
}
