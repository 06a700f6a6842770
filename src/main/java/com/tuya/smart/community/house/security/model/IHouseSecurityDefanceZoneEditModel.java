package com.tuya.smart.community.house.security.model;

import java.util.List;

public interface IHouseSecurityDefanceZoneEditModel {
    /**
     * editZone sends name, type and devices together; saveZoneDevices changes only the device ids.
     */
    void editZone(String communityId,String houseId,String placeId, String placeName, int placeType, List<String> deviceIds);

    void deleteZone(String communityId,String houseId,String placeId);

    void saveZoneDevices(String communityId,String houseId,String placeId, List<String> deviceIds);
}
