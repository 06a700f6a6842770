package com.tuyasmart.stencil.utils;

/** The screen check under the short name the home menu and camera settings call: true on a pad. */
public class k {
    public static boolean l() {
        return ScreenUtils.isPad();
    }
}
