package com.tuya.smart.commonbiz.api.family.bean;

/** A home's extra information (its location extension), keyed by home id in the cloud's answer. */
public class FamilyExtraInfoBean {
    /** Whether the home is the resident's default one. */
    private boolean defaultHome;

    public boolean getDefaultHome() {
        return defaultHome;
    }

    public void setDefaultHome(boolean defaultHome) {
        this.defaultHome = defaultHome;
    }
}
