/*
 * Static pass-through accessors that let panel code reach device, group, space, BLE, mesh,
 * activator, MQTT and panel-manager services without holding references to them. Each method looks
 * up its backend at call time and returns that backend's result unchanged. Device and space
 * lookups go through BusinessServiceHolder's relation service, and the others go through
 * PluginManager's registered plugin services. The class keeps no state, so calls need no order,
 * and results reflect whatever the backing services hold at that moment. Only the three mesh
 * helpers check whether their plugin is registered and return null when it is not; the others
 * dereference the looked-up service directly.
 */
package com.tuya.smart.panel.base.utils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.ble.ITuyaBleManager;
import com.tuya.smart.android.blemesh.IMeshCommonControl;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.mqtt.ITuyaMqttChannel;
import com.tuya.smart.businessinject.BusinessServiceHolder;
import com.tuya.smart.businessinject.api.bean.SubSpaceBean;
import com.tuya.smart.home.sdk.api.ITuyaDeviceActivator;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaDeviceActivatorPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGateway;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.tyrctpanelmanager.inject.api.ITYRCTPanelManagerInject;
import com.tuya.smart.tyrctpanelmanager.inject.api.PanelManagerInjectHolder;

import java.util.List;

public class InnerDeviceCoreProxy {
    public static GroupBean getGroupBean(long grpId) {
        return BusinessServiceHolder.relationService().deviceService().getGroupBean(grpId);
    }

    /**
     * Devices for a space id come from the space service, while group members in
     * getGroupDeviceList come from the device service, so the two lookups are keyed by different
     * ids.
     */
    public static List<DeviceBean> getDeviceListByGid(long gid) {
        List<DeviceBean> deviceBeans = BusinessServiceHolder.relationService().spaceService().getDeviceListByGid(gid);
        return deviceBeans;
    }

    public static List<DeviceBean> getGroupDeviceList(long grpId) {
        return BusinessServiceHolder.relationService().deviceService().getGroupDeviceList(grpId);
    }

    /**
     * Reads the response bean from the device plugin's device-list cache, not from the relation
     * service that getDeviceBean uses.
     */
    public static DeviceRespBean getDeviceRespBean(String devId) {
        DeviceRespBean deviceRespBean = PluginManager.service(ITuyaDevicePlugin.class).getDevListCacheManager().getDevRespBean(devId);
        return deviceRespBean;
    }

    public static ProductBean getProductBean(String productId) {
        ProductBean productBean = BusinessServiceHolder.relationService().deviceService().getProductBean(productId);
        return productBean;
    }

    /**
     * Sub-devices under a parent device id come from the same plugin cache as getDeviceRespBean,
     * not from the relation service.
     */
    public static List<DeviceBean> getSubDeviceBean(String devId) {
        return PluginManager.service(ITuyaDevicePlugin.class).getDevListCacheManager().getSubDevList(devId);
    }

    public static List<DeviceBean> getShareDeviceListByGid(long gid) {
        return BusinessServiceHolder.relationService().spaceService().getShareDeviceList(gid);
    }

    public static DeviceBean getDeviceBean(String devId) {
        DeviceBean bean = BusinessServiceHolder.relationService().deviceService().getDeviceBean(devId);
        return bean;
    }

    /**
     * Resolves a sub-device from its parent id plus node id through the plugin's device instance,
     * for callers that know only the node's address under its parent.
     */
    public static DeviceBean getSubDeviceBeanByNodeId(String parentId, String nodeId) {
        DeviceBean subDeviceBeanByNodeId = PluginManager.service(ITuyaDevicePlugin.class).getTuyaSmartDeviceInstance().getSubDeviceBeanByNodeId(parentId, nodeId);
        return subDeviceBeanByNodeId;
    }

    /**
     * Despite the "new" prefix, the instance comes from the device service's getTuyaDevice, so
     * whether a fresh object is built is up to that service.
     */
    public static ITuyaDevice newDeviceInstance(String devId) {
        ITuyaDevice tuyaDevice = BusinessServiceHolder.relationService().deviceService().getTuyaDevice(devId);
        return tuyaDevice;
    }

    public static ITuyaGateway newGatewayInstance(String devId) {
        return PluginManager.service(ITuyaDevicePlugin.class).newGatewayInstance(devId);
    }

    public static ITuyaGroup newGroupInstance(long grpId) {
        return BusinessServiceHolder.relationService().deviceService().getTuyaGroup(grpId);
    }

    public static ITuyaBleManager getBleManager() {
        ITuyaBlePlugin blePlugin = PluginManager.service(ITuyaBlePlugin.class);
        ITuyaBleManager tuyaBleManager = blePlugin.getTuyaBleManager();
        return tuyaBleManager;
    }

    /**
     * isSigLight picks the factory: true builds a SIG mesh group and false a Blue mesh group, both
     * for the same groupId. Returns null when no mesh plugin is registered, so callers must check
     * the result.
     */
    public static ITuyaBlueMeshGroup newMeshGroupInstance(long groupId, boolean isSigLight) {
        ITuyaBlueMeshPlugin bleMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        if (bleMeshPlugin == null) {
            return null;
        }
        return isSigLight ? bleMeshPlugin.newSigMeshGroupInstance(groupId) : bleMeshPlugin.newBlueMeshGroupInstance(groupId);
    }

    public static ITuyaDeviceActivator getActivatorInstance() {
        return PluginManager.service(ITuyaDeviceActivatorPlugin.class).getActivatorInstance();
    }

    /**
     * Null when the mesh plugin is absent; otherwise returns the plugin's control object for this
     * meshId.
     */
    public static IMeshCommonControl getMeshControl(String meshId) {
        ITuyaBlueMeshPlugin bleMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return bleMeshPlugin == null ? null : bleMeshPlugin.getMeshControl(meshId);
    }

    public static ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId) {
        ITuyaBlueMeshPlugin bleMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
        return bleMeshPlugin == null ? null : bleMeshPlugin.newBlueMeshDeviceInstance(meshId);
    }

    public static ITuyaMqttChannel getMqttChannelInstance() {
        return PluginManager.service(ITuyaDevicePlugin.class).getMqttChannelInstance();
    }

    /**
     * Returns the injection held by the PanelManagerInjectHolder singleton, which is separate from
     * the device and plugin lookups above.
     */
    public static ITYRCTPanelManagerInject proxy(){
        return PanelManagerInjectHolder.getInstance().getInject();
    }

    /**
     * Answers through the space service's hasSpaceByGid, so a "home" here is a space registered
     * under this gid.
     */
    public static boolean hasHomeBean(long gid) {
        boolean hasHomeBean = BusinessServiceHolder.relationService().spaceService().hasSpaceByGid(gid);
        return hasHomeBean;
    }

    /**
     * The sub-space is looked up within space gid, keyed by device id here and by group id in
     * getSubSpaceByGroup.
     */
    public static SubSpaceBean getSubSpaceByDevice(long gid, String devId) {
        return BusinessServiceHolder.relationService().spaceService().getSubSpaceByDevice(gid, devId);
    }

    public static SubSpaceBean getSubSpaceByGroup(long gid, long grpId) {
        return BusinessServiceHolder.relationService().spaceService().getSubSpaceByGroup(gid, grpId);
    }
}
