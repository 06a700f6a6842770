/*
 * Dagger Factory that provides the LockMemberViewModel class name string, taken from
 * LockMemberViewModelName.
 */
package com.tuya.samrt.scene.condition.member;

import dagger.internal.Factory;

import unnamed.Tracer;

public final class LockMemberViewModelNameFactory implements Factory<String> {
    @Override
    public String get() {
        return provideName();
    }

    public static String provideName() {
        // checkNotNullFromProvides throws NullPointerException on a null value. getName returns a
        // literal, so the value passes through unchanged.
        String s = dagger.internal.Preconditions.checkNotNullFromProvides(LockMemberViewModelName.getName());
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark();
        Tracer.mark();
        return s;
    }
}
