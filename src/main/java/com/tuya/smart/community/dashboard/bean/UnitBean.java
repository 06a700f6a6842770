package com.tuya.smart.community.dashboard.bean;

import java.util.LinkedHashMap;

/**
 * The units a reading can be shown in: the chooser's title, and each unit's label with the value
 * sent for it.
 */
public class UnitBean {
    private String title;
    private LinkedHashMap<String, String> map;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LinkedHashMap<String, String> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, String> map) {
        this.map = map;
    }
}
