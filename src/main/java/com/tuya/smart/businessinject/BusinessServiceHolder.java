package com.tuya.smart.businessinject;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.businessinject.api.bean.SubSpaceBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The business services the panels read the user's spaces (homes), their devices and groups through. */
public class BusinessServiceHolder {
    private static final RelationService RELATION_SERVICE = new RelationService();

    public static RelationService relationService() {
        return RELATION_SERVICE;
    }

    /** The relation (home) services: its devices and its spaces. */
    public static class RelationService {
        private final DeviceService deviceService = new DeviceService();
        private final SpaceService spaceService = new SpaceService();

        public DeviceService deviceService() {
            return deviceService;
        }

        public SpaceService spaceService() {
            return spaceService;
        }
    }

    /** The devices, groups and products the SDK keeps. */
    public static class DeviceService {
        private final DeviceDataSource dataSource = new DeviceDataSource();

        public DeviceBean getDeviceBean(String devId) {
            return dataSource.getDeviceBean(devId);
        }

        public GroupBean getGroupBean(long grpId) {
            return dataSource.getGroupBean(grpId);
        }

        /** The devices of the group that the SDK knows, empty for an unknown group. */
        public List<DeviceBean> getGroupDeviceList(long grpId) {
            GroupBean group = getGroupBean(grpId);
            List<DeviceBean> devices = new ArrayList<>();
            if (group != null && group.getDevIds() != null) {
                for (String devId : group.getDevIds()) {
                    DeviceBean device = getDeviceBean(devId);
                    if (device != null) {
                        devices.add(device);
                    }
                }
            }
            return devices;
        }

        public ProductBean getProductBean(String productId) {
            return TuyaHomeSdk.getDataInstance().getProductBean(productId);
        }

        public ITuyaDevice getTuyaDevice(String devId) {
            return TuyaHomeSdk.newDeviceInstance(devId);
        }

        /** The group to work with, or null when the SDK doesn't know it. */
        public ITuyaGroup getTuyaGroup(long grpId) {
            return getGroupBean(grpId) == null ? null : new ITuyaGroup() {
            };
        }
    }

    /** The spaces (homes) of the user and their rooms. */
    public static class SpaceService {
        public boolean hasSpaceByGid(long gid) {
            return TuyaHomeSdk.getDataInstance().getHomeBean(gid) != null;
        }

        public List<DeviceBean> getDeviceListByGid(long gid) {
            return TuyaHomeSdk.getDataInstance().getHomeDeviceList(gid);
        }

        /** The devices shared with the user in the home, empty for an unknown home. */
        public List<DeviceBean> getShareDeviceList(long gid) {
            HomeBean home = TuyaHomeSdk.getDataInstance().getHomeBean(gid);
            return home == null || home.getSharedDeviceList() == null ? Collections.<DeviceBean>emptyList() : home.getSharedDeviceList();
        }

        /** The room that holds the device, or null. */
        public SubSpaceBean getSubSpaceByDevice(long gid, String devId) {
            return toSubSpace(TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId));
        }

        /** The room that holds the group, or null. */
        public SubSpaceBean getSubSpaceByGroup(long gid, long grpId) {
            return toSubSpace(((TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.getInstance()).getRoomBeanByGroup(grpId));
        }

        private SubSpaceBean toSubSpace(RoomBean room) {
            return room == null ? null : new SubSpaceBean(room.getRoomId(), room.getName());
        }
    }
}
