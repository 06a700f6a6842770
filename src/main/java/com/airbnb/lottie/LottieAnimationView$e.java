/*
 * Builds, once during class initialization, a table from each RenderMode constant's ordinal to a
 * fixed case number: HARDWARE gets 1, SOFTWARE gets 2 and AUTOMATIC gets 3. Code can index the
 * table with ordinal() and branch on the stored number, so the case numbers do not depend on the
 * order in which the enum declares its constants. The JVM runs the static initializer to
 * completion before any other code can read the array, so readers always see it fully filled.
 */
package com.airbnb.lottie;

import unnamed.Tracer;

/**
 * Maps each {@link RenderMode} constant to its case index for switches on the render mode.
 */
class LottieAnimationView$e {
    /**
     * Indexed by RenderMode.ordinal(). A slot that no assignment below fills stays 0, which
     * matches none of the case numbers 1 to 3. For example, if AUTOMATIC had ordinal 2, slot 2
     * would hold 3.
     */
    static final int[] $SwitchMap$com$airbnb$lottie$RenderMode;

    static {
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        // The size comes from values().length at run time, so every constant present then has a
        // slot, including any constant not named below.
        $SwitchMap$com$airbnb$lottie$RenderMode = new int[RenderMode.values().length];
        // Each assignment sits in its own try. If a constant is absent from the RenderMode loaded
        // at run time, the resulting NoSuchFieldError is swallowed, that slot stays 0, and the
        // remaining assignments still run.
        try {
            $SwitchMap$com$airbnb$lottie$RenderMode[RenderMode.HARDWARE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        // Uses the same guard as above, so a missing SOFTWARE constant does not stop AUTOMATIC
        // from being assigned.
        try {
            $SwitchMap$com$airbnb$lottie$RenderMode[RenderMode.SOFTWARE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$airbnb$lottie$RenderMode[RenderMode.AUTOMATIC.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
    }
}
