package com.tuya.sdk.scene.bean;

/** A local (gateway-run) scene as the cloud lists it: its fields carry the rule's names. */
public class LocalSceneResBean {
    private String ruleId;
    private String ruleName;
    private String ruleBackground;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleBackground() {
        return ruleBackground;
    }

    public void setRuleBackground(String ruleBackground) {
        this.ruleBackground = ruleBackground;
    }
}
