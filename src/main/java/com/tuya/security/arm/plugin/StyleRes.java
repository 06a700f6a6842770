package com.tuya.security.arm.plugin;

/** The arming plugin's styles, under the names its code reads them by. */
public final class StyleRes {
    public static final int smart_popup_animation = R.style.smart_popup_animation;

    private StyleRes() {
    }
}
