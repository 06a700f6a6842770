package com.tuya.smart.scene.home;

import com.tuya.smart.sceneui.R;

/** The automation tab's layout, under the name its binding reads it by. */
public final class f {
    public static final int automation_fragment = R.layout.automation_fragment;

    private f() {
    }
}
