package com.tuya.smart.home.sdk.bean.scene;

/** A scene of the home and whether the member may run it. */
public class SceneAuthBean {
    private String ruleId;
    private String name;
    private boolean auth;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }
}
