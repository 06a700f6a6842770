package com.tuya.smart.community.smartexperience.model;

/**
 * Loads the resident's cars in a community.
 */
public interface ISmartSelectCarModel {
    void loadCars(String communityCode);
}
