/*
 * Fills an ordinal-indexed ResultStatus table at class load, mapping SUCCESS to 1, ERROR to 2 and
 * ALARM to 3, with any other constant reading 0.
 */
package com.tuya.community.base.mvvm;

import unnamed.ResultStatus;

public final class ResultStateMapping {
    // ResultStatus 到分支序号的映射
    public static final int[] $EnumSwitchMapping$0 = new int[ResultStatus.values().length];

    static {
        $EnumSwitchMapping$0[ResultStatus.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$0[ResultStatus.ERROR.ordinal()] = 2;
        $EnumSwitchMapping$0[ResultStatus.ALARM.ordinal()] = 3;
    }
}
