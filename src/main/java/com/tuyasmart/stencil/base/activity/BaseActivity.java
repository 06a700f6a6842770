package com.tuyasmart.stencil.base.activity;

/** The base screen under the name some modules use for it: the same as unnamed.BaseActivity. */
public abstract class BaseActivity extends unnamed.BaseActivity {
    /** The screen's own layout on a pad; none keeps the default. */
    public PadStyleAdapter getCustomPadStyleAdapter() {
        return null;
    }
}
