package com.tuya.smart.community.house.security.model;

import java.util.List;

public interface ISecurityPlaceDetailModel {
    /**
     * Save sends name, type and device ids together for one place.
     */
    void requestPlaceDetail(String communityId, String placeId);

    void savePlaceDetail(String communityId,String houseId, String placeId, String placeName, int placeType, List<String> deviceIds);

    /** The place's detail, as requestPlaceDetail. */
    void loadPlaceDetail(String communityId, String placeId);

    /** Keeps the place with its devices, or deletes it when deleteStatus is 1. */
    void saveDefenceZone(String communityId, String floorId, String houseId, String zoneId, int deleteStatus, List<String> deviceIds);
}
