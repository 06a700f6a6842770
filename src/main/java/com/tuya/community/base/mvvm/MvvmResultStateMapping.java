/*
 * Builds, once at class load, a lookup table that turns a ResultStatus constant into a small
 * branch number: SUCCESS gives 1, ERROR 2, ALARM 3, and any other constant 0. Callers index it
 * with a status's ordinal() and switch on the result, so the table always follows the enum's
 * current order. After the table is filled, the static block makes a run of Tracer.tick and
 * Tracer.step(0) calls.
 */
package com.tuya.community.base.mvvm;

import unnamed.ResultStatus;
import unnamed.Tracer;

public final class MvvmResultStateMapping {
    // ResultStatus 到分支序号的映射
    public static final int[] $EnumSwitchMapping$0 = new int[ResultStatus.values().length];

    static {
        // The array is sized by values().length, so each constant has a slot and unlisted
        // constants keep the default 0. For example, if ERROR has ordinal 1, then slot 1 ends up
        // holding 2.
        $EnumSwitchMapping$0[ResultStatus.SUCCESS.ordinal()] = 1;
        $EnumSwitchMapping$0[ResultStatus.ERROR.ordinal()] = 2;
        $EnumSwitchMapping$0[ResultStatus.ALARM.ordinal()] = 3;
        // These calls come after the three slots are written, so the table is complete before any
        // of them runs.
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
    }
}
