/*
 * Model entry point requesting a house's security home data.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityHomeModel {
    void requestHome(String communityId,String houseId);
}
