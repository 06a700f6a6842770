/*
 * Wraps one CommunityReleaseableHouse so it can be passed along as an event object and read back
 * through getHouse.
 */
package com.tuya.smart.community.renthouse.view.event;

import com.tuya.smart.community.renthouse.domain.bean.CommunityReleaseableHouse;

public class CommunityHouseEvent {

    private CommunityReleaseableHouse house;

    public CommunityHouseEvent(CommunityReleaseableHouse house) {
        this.house = house;
    }

    public CommunityReleaseableHouse getHouse() {
        return house;
    }
}
