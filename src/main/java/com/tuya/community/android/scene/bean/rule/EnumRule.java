/*
 * Builds a rule whose expression list is three items: "$" plus the dp code, "==", and the given
 * string value.
 */
package com.tuya.community.android.scene.bean.rule;

@SuppressWarnings({"unused"})
public class EnumRule extends CommunityRule {


    private EnumRule(String dpCode, String value) {
        expr.clear();

        expr.add("$" + dpCode);
        expr.add("==");
        expr.add(value);

    }

    public static EnumRule newInstance(String dpCode, String value) {
        return new EnumRule(dpCode, value);
    }

}
