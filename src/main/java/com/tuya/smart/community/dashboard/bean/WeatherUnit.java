package com.tuya.smart.community.dashboard.bean;

/** The units a reading offers, with the reading's field name; a null bean means none came back. */
public class WeatherUnit {
    private final String unitFieldName;
    private final UnitBean unitBean;

    public WeatherUnit(String unitFieldName, UnitBean unitBean) {
        this.unitFieldName = unitFieldName;
        this.unitBean = unitBean;
    }

    public String getUnitFieldName() {
        return unitFieldName;
    }

    public UnitBean getUnitBean() {
        return unitBean;
    }
}
