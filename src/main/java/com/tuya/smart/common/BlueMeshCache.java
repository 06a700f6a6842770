package com.tuya.smart.common;

/** The BLE meshes kept in memory, by id: the mesh registry under the name the mesh presenter reads it by. */
public class BlueMeshCache {

    public static class InstanceHolder {
        public static final BlueMeshRegistry INSTANCE = BlueMeshRegistry.InstanceHolder.instance;
    }
}
