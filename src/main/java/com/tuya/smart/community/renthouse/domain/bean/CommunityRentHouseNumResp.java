/*
 * Holds a single long count, read and written through one getter and setter pair.
 */
package com.tuya.smart.community.renthouse.domain.bean;

public class CommunityRentHouseNumResp {
    private long on;

    public long getOn() {
        return on;
    }

    public void setOn(long on) {
        this.on = on;
    }
}
