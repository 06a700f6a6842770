package com.tuya.smart.common;

import com.tuya.smart.interior.device.bean.GroupRespBean;

import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/** The relations of the homes kept by the data manager: a device's home is the one whose last detail lists it. */
public class TuyaHomeRelationCacheManager implements IHomeCacheManager {
    private static final TuyaHomeRelationCacheManager INSTANCE = new TuyaHomeRelationCacheManager();

    public static IHomeCacheManager getInstance() {
        return INSTANCE;
    }

    @Override
    public long getHomeIdByDevId(String devId) {
        for (HomeBean homeBean : ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).homeBeans.values()) {
            if (homeBean.getDeviceList() != null) {
                for (DeviceBean deviceBean : homeBean.getDeviceList()) {
                    if (devId.equals(deviceBean.getDevId())) {
                        return homeBean.getHomeId();
                    }
                }
            }
        }
        return -1L;
    }

    /** The device joins the group kept (its ids, and the device itself where it is kept); a group not kept is left. */
    @Override
    public void addDevToGroup(long groupId, String devId) {
        HomeDataManagerImpl dataManager = (HomeDataManagerImpl) HomeDataManagerImpl.getInstance();
        GroupBean groupBean = dataManager.getGroupBean(groupId);
        if (groupBean == null) {
            return;
        }
        List<String> devIds = groupBean.getDevIds() == null ? new ArrayList<String>() : new ArrayList<>(groupBean.getDevIds());
        if (!devIds.contains(devId)) {
            devIds.add(devId);
            groupBean.setDevIds(devIds);
        }
        DeviceBean deviceBean = dataManager.getDeviceBean(devId);
        List<DeviceBean> deviceBeans = groupBean.getDeviceBeans() == null ? new ArrayList<DeviceBean>() : new ArrayList<>(groupBean.getDeviceBeans());
        if (deviceBean != null && !deviceBeans.contains(deviceBean)) {
            deviceBeans.add(deviceBean);
            groupBean.setDeviceBeans(deviceBeans);
        }
    }

    /** The group kept holds these devices and no others (the devices themselves where they are kept); a group not kept is left. */
    @Override
    public void updateDeviceList(long groupId, List<String> devIds) {
        HomeDataManagerImpl dataManager = (HomeDataManagerImpl) HomeDataManagerImpl.getInstance();
        GroupBean groupBean = dataManager.getGroupBean(groupId);
        if (groupBean == null) {
            return;
        }
        List<String> ids = devIds == null ? new ArrayList<String>() : new ArrayList<>(devIds);
        List<DeviceBean> deviceBeans = new ArrayList<>();
        for (String devId : ids) {
            DeviceBean deviceBean = dataManager.getDeviceBean(devId);
            if (deviceBean != null) {
                deviceBeans.add(deviceBean);
            }
        }
        groupBean.setDevIds(ids);
        groupBean.setDeviceBeans(deviceBeans);
    }

    /**
     * The group kept (the data instance's, else the one made from its cloud record) joins the home kept, once; a home or
     * group not kept is left.
     */
    @Override
    public void addGroupToHome(long homeId, long groupId) {
        HomeDataManagerImpl dataManager = (HomeDataManagerImpl) HomeDataManagerImpl.getInstance();
        GroupBean groupBean = dataManager.getGroupBean(groupId);
        GroupRespBean groupRespBean = GroupCache.getInstance().getGroupRespBean(groupId);
        if (groupBean == null && groupRespBean != null) {
            groupBean = TuyaCommonUtils.toGroupBean(groupRespBean);
            dataManager.groupBeans.put(groupId, groupBean);
        }
        HomeBean homeBean = dataManager.getHomeBean(homeId);
        if (homeBean == null || groupBean == null) {
            return;
        }
        List<GroupBean> groups = new ArrayList<>();
        if (homeBean.getGroupList() != null) {
            for (GroupBean kept : homeBean.getGroupList()) {
                if (kept.getId() != groupId) {
                    groups.add(kept);
                }
            }
        }
        groups.add(groupBean);
        homeBean.setGroupList(groups);
    }

    /** A home kept, by id. */
    public HomeBean getHomeBean(long homeId) {
        return HomeDataManagerImpl.getInstance().getHomeBean(homeId);
    }

    /** A room kept by the room cache joins the rooms of the home kept (in the place of one with its id). */
    public void addRoomToHome(long homeId, long roomId) {
        RoomBean roomBean = RoomCache.getInstance().getRoom(roomId);
        HomeBean homeBean = HomeDataManagerImpl.getInstance().getHomeBean(homeId);
        if (homeBean == null || roomBean == null) {
            return;
        }
        List<RoomBean> rooms = new ArrayList<>();
        if (homeBean.getRooms() != null) {
            for (RoomBean kept : homeBean.getRooms()) {
                if (kept.getRoomId() != roomId) {
                    rooms.add(kept);
                }
            }
        }
        rooms.add(roomBean);
        homeBean.setRooms(rooms);
    }

    /** The links of the relation cache: each node (an owner, a home) to the nodes under it, one for every instance. */
    public static final Map<String, Set<String>> relationTree = new ConcurrentHashMap<>();
    /** The same links, under the name the home removal uses. */
    public static final Map<String, Set<String>> relationMap = relationTree;

    /** The node of an owner (the mesh's or the member's home owner) or of a room in the relation cache. */
    public String getRelationNode(long ownerId) {
        return "owner_" + ownerId;
    }

    /** The node of a home in the relation cache. */
    public String getHomeNode(long homeId) {
        return homeKey(homeId);
    }

    public String homeKey(long homeId) {
        return "home_" + homeId;
    }

    /** The child node goes under the parent node, once. */
    public void addRelation(Map<String, Set<String>> tree, String parent, String child) {
        tree.computeIfAbsent(parent, key -> new CopyOnWriteArraySet<>()).add(child);
    }

    /** The node leaves the cache: its own links and every link to it. */
    public void removeNode(Map<String, Set<String>> tree, String node) {
        tree.remove(node);
        for (Set<String> children : tree.values()) {
            children.remove(node);
        }
    }

    /** The relation cache under the name the room's device requests use: each room's node to its devices. */
    public static final Map<String, Set<String>> devRoomRelations = relationTree;

    /** A room kept by the room cache, or null. */
    public RoomBean findRoom(long roomId) {
        return RoomCache.getInstance().getRoom(roomId);
    }

    /** A device kept by the data manager, or null. */
    public DeviceBean findDevice(String devId) {
        return HomeDataManagerImpl.getInstance().getDeviceBean(devId);
    }

    /** The device leaves the room in these relations; an unknown room or device is left. */
    public void removeRelation(Map<String, Set<String>> relations, RoomBean room, DeviceBean device) {
        if (room == null || device == null) {
            return;
        }
        Set<String> devIds = relations.get(getRelationNode(room.getRoomId()));
        if (devIds != null) {
            devIds.remove(device.getDevId());
        }
    }

    /** The device joins the room's devices, once. */
    public void addDevToRoom(long roomId, String devId) {
        addRelation(devRoomRelations, getRelationNode(roomId), devId);
    }

    /** The room kept that holds the device, or null. */
    public RoomBean getDeviceRoomBean(String devId) {
        for (RoomBean room : RoomCache.getInstance().rooms.values()) {
            Set<String> devIds = devRoomRelations.get(getRelationNode(room.getRoomId()));
            if (devIds != null && devIds.contains(devId)) {
                return room;
            }
        }
        return null;
    }
    /** The home that holds a device of this mesh (the data manager's homes), or -1. */
    public long getHomeIdByMeshId(String meshId) {
        for (HomeBean homeBean : ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).homeBeans.values()) {
            if (homeBean.getDeviceList() != null) {
                for (DeviceBean deviceBean : homeBean.getDeviceList()) {
                    if (meshId != null && meshId.equals(deviceBean.getMeshId())) {
                        return homeBean.getHomeId();
                    }
                }
            }
        }
        return -1L;
    }

    /** The node of a mesh in the relation cache. */
    public String meshKey(String meshId) {
        return "mesh_" + meshId;
    }
}
