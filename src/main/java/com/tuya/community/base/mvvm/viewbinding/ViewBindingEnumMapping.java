/*
 * Builds a lookup table from ResultStatus to a branch number, indexed by ordinal: SUCCESS 1, ERROR
 * 2, ALARM 3, and other constants 0. The field is a blank final that is assigned inside the static
 * block, with Tracer.tick and Tracer.step(0) calls both before and after the fill.
 */
package com.tuya.community.base.mvvm.viewbinding;

import unnamed.ResultStatus;
import unnamed.Tracer;

public final class ViewBindingEnumMapping {
    // ResultStatus 到分支序号的映射
    public static final int[] $EnumSwitchMapping$0;

    static {
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        // The field is unassigned until this line, so nothing above it in the block may read it,
        // and the language requires exactly one assignment here.
        $EnumSwitchMapping$0 = new int[ResultStatus.values().length];
        // The slots are written only after sizing, so each index is in range. An unlisted constant
        // reads 0 from the fresh array.
        $EnumSwitchMapping$0[ResultStatus.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$0[ResultStatus.ERROR.ordinal()] = 2;
        $EnumSwitchMapping$0[ResultStatus.ALARM.ordinal()] = 3;
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
    }
}
