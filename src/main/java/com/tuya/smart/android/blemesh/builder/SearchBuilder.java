package com.tuya.smart.android.blemesh.builder;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearchListener;

import java.util.UUID;

/**
 * What a BLE mesh search is made with: the mesh name the devices carry (or, with none, the service UUIDs they
 * advertise), how long it searches and the listener told of what it finds (no line of the app makes one yet).
 */
public class SearchBuilder {
    private String meshName;
    private UUID[] serviceUUIDs;
    private int timeOut;
    private ITuyaBlueMeshSearchListener tuyaBlueMeshSearchListener;

    public String getMeshName() {
        return meshName;
    }

    public UUID[] getServiceUUIDs() {
        return serviceUUIDs;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public ITuyaBlueMeshSearchListener getTuyaBlueMeshSearchListener() {
        return tuyaBlueMeshSearchListener;
    }
}
