/*
 * Converts server response beans into SDK home and room beans. Each bean is first filled through a
 * fastjson round trip, serializing the source and parsing it into the target class, which copies
 * properties whose names match. Fields whose names differ, such as gid to homeId or id to roomId,
 * are then set explicitly.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.home.bean.HomeResponseBean;
import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeBeanConverter {

    public static HomeBean toHomeBean(HomeResponseBean homeResponseBean) {
        HomeBean homeBean = JSON.parseObject(JSON.toJSONString(homeResponseBean), HomeBean.class);
        // Rooms are converted separately and replace whatever the JSON round trip put into the
        // rooms property.
        List<RoomBean> roomIds = toRoomBeans(homeResponseBean.getRooms());
        homeBean.setRooms(roomIds);
        homeBean.setHomeId(homeResponseBean.getGid());
        homeBean.setInviteName(homeResponseBean.getNickName());
        homeBean.setHomeStatus(homeResponseBean.getDealStatus());
        homeBean.setRole(homeResponseBean.getRole());
        homeBean.setCommunityId(homeResponseBean.getCommunityId());
        homeBean.setCommunityName(homeResponseBean.getCommunityName());
        homeBean.setAuditStatus(homeResponseBean.getAuditStatus());
        homeBean.setHouseAddress(homeResponseBean.getHouseAddress());
        homeBean.setProjectId(homeResponseBean.getProjectId());
        homeBean.setGuestHouse(homeResponseBean.isGuestHouse());
        homeBean.setUserTypeName(homeResponseBean.getUserTypeName());
        return homeBean;
    }

    public static List<RoomBean> toRoomBeans(List<RoomResponseBean> roomResponseBeans) {
        // A CopyOnWriteArrayList is returned even for null input, so callers get an empty list
        // rather than null.
        List<RoomBean> result = new CopyOnWriteArrayList<>();
        if (roomResponseBeans == null)
            return result;
        for (RoomResponseBean roomResponseBean : roomResponseBeans) {
            RoomBean bean = JSON.parseObject(JSON.toJSONString(roomResponseBean), RoomBean.class);
            // The response's id does not map to roomId by name, so it is copied by hand after the
            // round trip.
            bean.setRoomId(roomResponseBean.getId());
            result.add(bean);
        }
        return result;
    }
}
