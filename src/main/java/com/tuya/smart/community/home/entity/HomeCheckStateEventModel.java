/*
 * Event payload pairing an audit integer with a room id, both public and mutable.
 */
package com.tuya.smart.community.home.entity;

public class HomeCheckStateEventModel {

    public int audit;
    public String roomId;

    public HomeCheckStateEventModel(int audit, String roomId) {
        this.audit = audit;
        this.roomId = roomId;
    }

    /**
     * Leaves audit at its default of 0, so callers cannot tell this apart from an explicit 0.
     */
    public HomeCheckStateEventModel(String roomId) {
        this.roomId = roomId;
    }

    public HomeCheckStateEventModel() {
    }
}
