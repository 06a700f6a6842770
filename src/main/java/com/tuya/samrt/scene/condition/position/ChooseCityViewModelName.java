/*
 * Gives the fully qualified class name of ChooseCityViewModel as a fixed string.
 */
package com.tuya.samrt.scene.condition.position;

import unnamed.Tracer;

public final class ChooseCityViewModelName {

    /**
     * Returns the same literal on every call. It repeats the package name by hand, so moving or
     * renaming ChooseCityViewModel needs a matching edit here.
     */
    public static String getName() {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        return "com.tuya.samrt.scene.condition.position.ChooseCityViewModel";
    }
}
