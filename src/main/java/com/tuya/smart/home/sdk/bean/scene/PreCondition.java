package com.tuya.smart.home.sdk.bean.scene;

/**
 * A check made before a scene runs, such as its time window.
 */
public class PreCondition {
    private String condType;
    private PreConditionExpr expr;

    public String getCondType() {
        return condType;
    }

    public void setCondType(String condType) {
        this.condType = condType;
    }

    public PreConditionExpr getExpr() {
        return expr;
    }

    public void setExpr(PreConditionExpr expr) {
        this.expr = expr;
    }
}
