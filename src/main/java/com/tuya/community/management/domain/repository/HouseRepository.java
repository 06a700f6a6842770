package com.tuya.community.management.domain.repository;

import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

import java.util.List;

import unnamed.AuditResult;

/**
 * House-level operations; every result is delivered asynchronously through the given callback
 * rather than returned.
 */
public interface HouseRepository {

    /**
     * 获取房屋列表信息
     * Get House List Info
     *
     * @param callback
     */
    void fetchHouseList(ICommunityFamilyResultCallback<List<House>> callback);

    /**
     * 更新房屋成员审核状态
     * change the house member audit status
     *
     * @param roomId
     * @param memberId
     * @param callback
     */
    void unbindHouse(String roomId, long memberId, ICommunityFamilyCallback callback);

    /**
     * update the room name
     *
     * @param roomId
     * @param roomName
     * @param callback
     */
    void updateHouse(String roomId, String roomName, ICommunityFamilyCallback callback);

    /**
     * 获取房屋成员信息
     * get house member info auth
     *
     * @param communityId
     * @param houseId
     * @param callback
     */
    void fetchHouseDetail(String communityId, String houseId, ICommunityFamilyResultCallback<AuditResult> callback);
}
