/*
 * Declares the operations on one BLE mesh: adding, looking up, renaming and removing its
 * sub-devices, sending data points or raw bytes, and making groups. Calls that change or send
 * report back through a callback, while the lookups and isCloudOnline return at once.
 */
package com.tuya.smart.sdk.api.bluemesh;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** One BLE mesh of the user: its sub-devices, groups and data points, through the cloud. */
public interface ITuyaBlueMesh {
    /**
     * Of the two ways to join a node, this one takes an encrypted auth key; the other takes a
     * device key, a MAC and options instead.
     */
    void addSubDev(String uuid, String nodeId, String encryptedAuthKey, String productKey, String version, IAddSubDevCallback callback);

    void addSubDev(String uuid, String nodeId, String productKey, String version, String devKey, String mac, String options, IAddSubDevCallback callback);

    void removeMeshSubDev(String devId, IResultCallback callback);

    DeviceBean getMeshSubDevBean(String nodeId);

    DeviceBean getMeshSubDevBeanByMac(String mac);

    DeviceBean getMeshSubDevBeanByNodeId(String nodeId);

    List<DeviceBean> getMeshSubDevList();

    void renameMesh(String name, IResultCallback callback);

    void renameMeshSubDev(String nodeId, String name, IResultCallback callback);

    void removeMesh(IResultCallback callback);

    void getDataByDpIds(String subDevId, List<Integer> dpIds, IResultCallback callback);

    void publishDps(String dps, String nodeId, String groupId, IResultCallback callback);

    void multicastDps(String dps, String nodeId, String groupId, IResultCallback callback);

    void publishRawData(byte[] data, IResultCallback callback);

    void broadcastDps(String dps, String version, IResultCallback callback);

    boolean isCloudOnline();

    void addGroup(String gwNodeId, String cid, String address, IAddGroupCallback callback);

    void onDestroy();
}
