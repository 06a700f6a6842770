package com.tuya.community.visualspeak.ui.base;

import com.tuya.community.visualspeak.ui.R;

/** The video screen base's layout. */
public final class BaseLayoutRes {
    public static final int visual_speak_activity_base = R.layout.visual_speak_activity_base;

    private BaseLayoutRes() {
    }
}
