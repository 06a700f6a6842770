package com.tuya.smart.community.renthouse.domain.bean;

/** A facility of a rental (its icon key) and whether the house has it. */
public class CommunityRentHouseHoldBean {
    public String facilityName;
    public boolean canUse;

    public CommunityRentHouseHoldBean(String facilityName, boolean canUse) {
        this.facilityName = facilityName;
        this.canUse = canUse;
    }
}
