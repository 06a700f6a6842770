package com.tuya.smart.android.blemesh.builder;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearchListener;

import java.util.UUID;

/**
 * What a BLE mesh search is made with: the mesh name the devices carry (or, with none, the service UUIDs they
 * advertise), how long it searches and the listener told of what it finds.
 */
public class SearchBuilder {
    private String meshName;
    private UUID[] serviceUUIDs;
    private int timeOut;
    private ITuyaBlueMeshSearchListener tuyaBlueMeshSearchListener;

    public String getMeshName() {
        return meshName;
    }

    public SearchBuilder setMeshName(String meshName) {
        this.meshName = meshName;
        return this;
    }

    public UUID[] getServiceUUIDs() {
        return serviceUUIDs;
    }

    public SearchBuilder setServiceUUIDs(UUID[] serviceUUIDs) {
        this.serviceUUIDs = serviceUUIDs;
        return this;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public SearchBuilder setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ITuyaBlueMeshSearchListener getTuyaBlueMeshSearchListener() {
        return tuyaBlueMeshSearchListener;
    }

    public SearchBuilder setTuyaBlueMeshSearchListener(ITuyaBlueMeshSearchListener listener) {
        this.tuyaBlueMeshSearchListener = listener;
        return this;
    }
}
