/*
 * Keeps an in-memory map of SIG mesh beans guarded by a fair read-write lock. It also stores each
 * mesh's sequence number and address in shared preferences under uuid-suffixed keys, and
 * subscribes to MQTT topics for a mesh and its Wi-Fi-capable mesh devices.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SigMeshManager {
    /**
     * Concurrent map sized for a few meshes; structural changes also take the lock below.
     */
    public Map<String, SigMeshBean> sigMeshBeans = new ConcurrentHashMap(5);
    /**
     * Fair, so waiting threads get the lock in arrival order and writers are not starved by a
     * stream of readers.
     */
    public ReadWriteLock lock = new ReentrantReadWriteLock(true);

    /**
     * The holder class creates the singleton only when INSTANCE is first read.
     */
    public static class InstanceHolder {
        public static SigMeshManager INSTANCE = new SigMeshManager();
    }

    public int getSigMeshSeq(String uuid) {
        // Each uuid has its own key, and a uuid with nothing stored reads as sequence 0.
        return SigMeshPreferences.getInstance().preferences.getInt("sig_mesh_seq" + uuid, 0);
    }

    public void setSigMeshSeq(int sigMeshSeq, String uuid) {
        // apply() writes to disk asynchronously, so the value is readable at once but may not be
        // persisted yet.
        SigMeshPreferences.getInstance().preferences.edit().putInt("sig_mesh_seq" + uuid, sigMeshSeq).apply();
    }

    public void setSigMeshAddress(int address, String uuid) {
        SigMeshPreferences.getInstance().preferences.edit().putInt("sig_mesh_address" + uuid, address).apply();
    }

    public final void subscribeMeshDevices(String sigMeshId) {
        ITuyaMqttPlugin mqttPlugin = PluginManager.service(ITuyaMqttPlugin.class);
        if (mqttPlugin != null) {
            // Subscribes to the mesh's own topic, then to one topic per device that reports
            // isBleMeshWifi; nothing happens without the MQTT plugin.
            mqttPlugin.getMqttServerInstance().subscribe("smart/mb/in/" + sigMeshId, null);
            ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
            if (devicePlugin != null) {
                for (DeviceBean bean : devicePlugin.getDataInstance().getMeshDeviceList(sigMeshId)) {
                    if (bean.isBleMeshWifi()) {
                        mqttPlugin.getMqttServerInstance().subscribe("smart/mb/in/" + bean.getDevId(), null);
                    }
                }
            }
        }
    }

    /** Drops a mesh from the meshes kept. */
    public void removeMesh(String meshId) {
        // The write lock makes removal wait for any thread holding the read or write lock.
        lock.writeLock().lock();
        try {
            sigMeshBeans.remove(meshId);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
