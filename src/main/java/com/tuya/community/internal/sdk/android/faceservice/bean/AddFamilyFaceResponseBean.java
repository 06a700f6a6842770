/*
 * Holds a single int result field, pass, with a getter and a setter. The getter returns the field
 * directly, while the setter runs a fixed series of Tracer.mark and Tracer.markValue(0) calls
 * before it stores the value.
 */
package com.tuya.community.internal.sdk.android.faceservice.bean;

import unnamed.Tracer;

public class AddFamilyFaceResponseBean {

    /**
     * Defaults to 0 until setPass runs. No range is checked, so any int, negative values included,
     * is kept exactly as given.
     */
    private int pass;


    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        // All of these Tracer calls run before the assignment at the end, so if one of them
        // throws, pass keeps its earlier value.
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        Tracer.mark();
        Tracer.markValue(0);
        this.pass = pass;
    }
}
