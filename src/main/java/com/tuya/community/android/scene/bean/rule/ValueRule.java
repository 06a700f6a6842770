/*
 * Builds a numeric comparison rule whose expression list becomes "$" plus the dp code, the
 * caller's comparator string and the int value, for example ["$x", ">", 25].
 */
package com.tuya.community.android.scene.bean.rule;

@SuppressWarnings({"unused"})
public class ValueRule extends CommunityRule {

    private ValueRule(String dpCode, String comparator, int value) {

        expr.clear();
        expr.add("$" + dpCode);
        expr.add(comparator);
        expr.add(value);
    }

    public static ValueRule newInstance(String dpCode, String comparator, int value) {

        return new ValueRule(dpCode, comparator, value);
    }
}
