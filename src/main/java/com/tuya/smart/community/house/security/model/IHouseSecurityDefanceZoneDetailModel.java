/*
 * Model entry point requesting one place's zone detail.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityDefanceZoneDetailModel {
    void requestZoneDetail(String communityId, String placeId);
}
