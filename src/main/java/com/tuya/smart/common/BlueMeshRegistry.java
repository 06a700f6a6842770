package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BlueMeshRegistry {

    public ReadWriteLock lock = new ReentrantReadWriteLock(true);

    public Map<String, BlueMeshBean> blueMeshDevices = new ConcurrentHashMap<>(5);
    /** The same meshes, under the name the mesh presenter reads them by. */
    public final Map<String, BlueMeshBean> meshBeans = blueMeshDevices;


    public BlueMeshBean getBlueMeshBean(String meshId) {
        return blueMeshDevices.get(meshId);

    }

    /** Keeps the meshes the cloud listed, by mesh id, and listens to each one's topic. */
    public void updateBuleMesh(List<BlueMeshBean> meshBeans) {
        for (BlueMeshBean bean : meshBeans) {
            blueMeshDevices.put(bean.getMeshId(), bean);
            subscribeMeshTopic(bean.getMeshId());
        }
    }

    public final void subscribeMeshTopic(String meshId) {
        ITuyaMqttPlugin tuyaMqttPlugin = PluginManager.service(ITuyaMqttPlugin.class);
        if (tuyaMqttPlugin != null) {
            tuyaMqttPlugin.getMqttServerInstance().subscribe("smart/mb/in/" + meshId, null);
        }
    }

    /** Drops the mesh kept under this id. */
    public void resetMesh(String meshId) {
        lock.writeLock().lock();
        try {
            blueMeshDevices.remove(meshId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static class InstanceHolder {
        public static BlueMeshRegistry instance = new BlueMeshRegistry();
        /** The same registry, under the name the room rename listener reads it by. */
        public static final BlueMeshRegistry INSTANCE = instance;
    }
}
