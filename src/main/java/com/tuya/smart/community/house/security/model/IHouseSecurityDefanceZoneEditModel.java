package com.tuya.smart.community.house.security.model;

import java.util.List;

public interface IHouseSecurityDefanceZoneEditModel {
    /**
     * modifyDefenceZone sends name, type and devices together; createDefenceZone sends a new zone's name and devices.
     */
    void modifyDefenceZone(String communityId,String houseId,String placeId, String placeName, int placeType, List<String> deviceIds);

    void deleteDefenceZone(String communityId,String houseId,String placeId);

    void createDefenceZone(String communityId,String houseId,String placeName, List<String> deviceIds);
}
