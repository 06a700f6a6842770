package com.tuya.community.android.scene.bean.rule;

@SuppressWarnings({"unused"})
public class BoolRule extends CommunityRule {

    public BoolRule(String dpCode, boolean value) {

        // The rule is a three-token list: "$" plus the dp code, the operator, then the value, e.g.
        // ["$switch", "==", true].
        expr.clear();

        // The boolean value is stored as a Boolean, not as text.
        expr.add("$" + dpCode);
        expr.add("==");
        expr.add(value);
    }

    /**
     * @param dpCode dp code
     * @param value  $dpCode == value
     * @return BoolRule
     */
    public static BoolRule newInstance(String dpCode, boolean value) {
        return new BoolRule(dpCode, value);
    }
}
