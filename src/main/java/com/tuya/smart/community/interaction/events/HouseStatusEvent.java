package com.tuya.smart.community.interaction.events;

/** The state of a house changed (reviewed, moved out). */
public class HouseStatusEvent {
    private final long houseId;

    public HouseStatusEvent(long houseId) {
        this.houseId = houseId;
    }

    public long getHouseId() {
        return houseId;
    }
}
