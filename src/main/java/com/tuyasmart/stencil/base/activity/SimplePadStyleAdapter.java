package com.tuyasmart.stencil.base.activity;

/** A pad layout given by one style number; the phone layout is kept. */
public class SimplePadStyleAdapter implements PadStyleAdapter {
    public SimplePadStyleAdapter(int style) {
    }
}
