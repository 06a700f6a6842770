package com.tuya.smart.community.house.security.model;

import java.util.List;

public interface ISecurityPlaceDetailModel {
    /**
     * Save sends name, type and device ids together for one place.
     */
    void requestPlaceDetail(String communityId, String placeId);

    void savePlaceDetail(String communityId,String houseId, String placeId, String placeName, int placeType, List<String> deviceIds);
}
