/*
 * Supplies three dialog callbacks that take an argument they never read and always return true.
 * onDismiss does nothing else, while onCancel and onConfirm first run a fixed run of Tracer calls.
 * The methods share no state and need no call order.
 */
package com.tuya.smart.camera.newpanel.playback.action;

import unnamed.Tracer;

public class DialogActionListener {
    /**
     * Returns true at once without touching its argument. A subclass that overrides only the other
     * two callbacks keeps this default.
     */
    public boolean onDismiss(Object o) {
        return true;
    }

    /**
     * The argument is ignored and the result is the constant true, whatever the Tracer calls
     * before it do, provided none of them throws.
     */
    public boolean onCancel(Object o) {
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        return true;
    }

    /**
     * Same contract as onCancel: a shorter fixed Tracer sequence, then the constant true, with the
     * argument unused.
     */
    public boolean onConfirm(Object o) {
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.pulse();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        return true;
    }
}
