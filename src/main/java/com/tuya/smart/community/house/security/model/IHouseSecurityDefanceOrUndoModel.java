/*
 * Model entry point switching a house's defence to a mode.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityDefanceOrUndoModel {
    void switchDefence(String communityId,String houseId, int mode);
}
