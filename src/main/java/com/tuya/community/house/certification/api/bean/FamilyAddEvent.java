/*
 * A callback with one method that receives a HouseManageModel.
 */
package com.tuya.community.house.certification.api.bean;

public interface FamilyAddEvent {
    void onEvent(HouseManageModel event);
}
