package com.tuya.smart.community.carmanage.domain;

/** The parking lot of a monthly card application. */
public class ParkingLot {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
