package com.tuya.smart.android.blemesh.bean;

/** A SIG mesh device a BLE scan found: its mesh beacon and category beside what every mesh device advertises. */
public class SigMeshSearchDeviceBean extends SearchDeviceBean {
    private MeshBeacon meshBeacon;
    private String category;

    public MeshBeacon getMeshBeacon() {
        return meshBeacon;
    }

    public void setMeshBeacon(MeshBeacon meshBeacon) {
        this.meshBeacon = meshBeacon;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
