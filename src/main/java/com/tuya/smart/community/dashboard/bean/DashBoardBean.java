package com.tuya.smart.community.dashboard.bean;

/**
 * One reading of the home's dashboard: its field (such as "temp"), name, value and unit.
 */
public class DashBoardBean {
    private String fieldName;
    private String name;
    private String value;
    private String unit;
    /** The room a reading is taken in, empty for the house's own readings (the weather card shows it). */
    private String roomName;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
