package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The homes, devices and groups the SDK keeps while the user is signed in: the homes the house lists gave,
 * and each home's devices and groups as its last detail gave them.
 */
public class HomeDataManagerImpl implements ITuyaHomeDataManager {
    private static final HomeDataManagerImpl INSTANCE = new DevListCacheManager();

    public final Map<Long, HomeBean> homeBeans = HomeCache.getInstance().homeMap;
    public final Map<String, DeviceBean> deviceBeans = new ConcurrentHashMap<>();
    public final Map<Long, GroupBean> groupBeans = new ConcurrentHashMap<>();

    public static ITuyaHomeDataManager getInstance() {
        return INSTANCE;
    }

    /** Keeps a home's detail: the home, its devices, and its groups with their member devices. */
    public void putHomeDetail(HomeBean homeBean) {
        for (DeviceBean deviceBean : homeBean.getDeviceList()) {
            deviceBeans.put(deviceBean.getDevId(), deviceBean);
        }
        for (GroupBean groupBean : homeBean.getGroupList()) {
            List<DeviceBean> members = new ArrayList<>();
            for (String devId : groupBean.getDevIds()) {
                if (deviceBeans.containsKey(devId)) {
                    members.add(deviceBeans.get(devId));
                }
            }
            groupBean.setDeviceBeans(members);
            groupBeans.put(groupBean.getId(), groupBean);
        }
        homeBeans.put(homeBean.getHomeId(), homeBean);
    }

    @Override
    public DeviceBean getDeviceBean(String devId) {
        return deviceBeans.get(devId);
    }

    @Override
    public DeviceRespBean getDevRespBean(String devId) {
        if (!deviceBeans.containsKey(devId)) {
            return null;
        }
        DeviceRespBean record = new DeviceRespBean();
        record.setDevId(devId);
        record.setProductId(deviceBeans.get(devId).getProductId());
        // The homes' devices are Wi-Fi devices: reached over MQTT first, then the LAN (as WrapperDeviceRespBean
        // sets a record that names no other way).
        DeviceRespBean.CommunicationModule communication = new DeviceRespBean.CommunicationModule();
        communication.setCommunicationNode(devId);
        List<DeviceRespBean.CommunicationModuleT> modes = new ArrayList<>();
        for (CommunicationEnum mode : new CommunicationEnum[]{CommunicationEnum.MQTT, CommunicationEnum.LAN}) {
            DeviceRespBean.CommunicationModuleT module = new DeviceRespBean.CommunicationModuleT();
            module.type = mode.ordinal();
            modes.add(module);
        }
        communication.setCommunicationModes(modes);
        record.setCommunication(communication);
        return record;
    }

    @Override
    public HomeBean getHomeBean(long homeId) {
        return homeBeans.get(homeId);
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        return groupBeans.get(groupId);
    }

    /** The record of the device by its node id, its dps the device's own (a change to them is kept). */
    @Override
    public DeviceRespBean getSubDevRespBean(String parentId, String nodeId) {
        DeviceBean deviceBean = getSubDeviceBeanByNodeId(parentId, nodeId);
        if (deviceBean == null) {
            return null;
        }
        DeviceRespBean record = getDevRespBean(deviceBean.getDevId());
        if (deviceBean.getDps() == null) {
            deviceBean.setDps(new HashMap<String, Object>());
        }
        record.setDps(deviceBean.getDps());
        return record;
    }

    @Override
    public List<DeviceBean> getMeshDeviceList(String meshId) {
        List<DeviceBean> meshDevices = new ArrayList<>();
        for (DeviceBean deviceBean : deviceBeans.values()) {
            if (TextUtils.equals(deviceBean.getMeshId(), meshId)) {
                meshDevices.add(deviceBean);
            }
        }
        return meshDevices;
    }

    @Override
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        HomeBean homeBean = homeBeans.get(homeId);
        return homeBean == null || homeBean.getDeviceList() == null ? new ArrayList<>() : homeBean.getDeviceList();
    }

    @Override
    public ProductBean getProductBean(String productId) {
        return ProductBeanCache.getInstance().getProduct(productId);
    }

    @Override
    public DeviceBean getSubDeviceBeanByNodeId(String parentId, String nodeId) {
        for (DeviceBean deviceBean : deviceBeans.values()) {
            if (TextUtils.equals(deviceBean.getMeshId(), parentId) && TextUtils.equals(deviceBean.getNodeId(), nodeId)) {
                return deviceBean;
            }
        }
        return null;
    }

    /** The room that the relation cache holds the device in. */
    @Override
    public RoomBean getDeviceRoomBean(String devId) {
        return ((TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.getInstance()).getDeviceRoomBean(devId);
    }
}
