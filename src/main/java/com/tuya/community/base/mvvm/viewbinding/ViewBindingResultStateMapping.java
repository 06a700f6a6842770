/*
 * Fills an ordinal-indexed ResultStatus table at class load (SUCCESS 1, ERROR 2, ALARM 3, others
 * 0), then makes three Tracer calls.
 */
package com.tuya.community.base.mvvm.viewbinding;

import unnamed.ResultStatus;
import unnamed.Tracer;

public final class ViewBindingResultStateMapping {
    // ResultStatus 到分支序号的映射
    public static final int[] $EnumSwitchMapping$0 = new int[ResultStatus.values().length];

    static {
        $EnumSwitchMapping$0[ResultStatus.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$0[ResultStatus.ERROR.ordinal()] = 2;
        $EnumSwitchMapping$0[ResultStatus.ALARM.ordinal()] = 3;
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
    }
}
