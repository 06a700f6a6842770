package com.tuya.smart.theme;

/** The app's theme colours. */
public final class TyTheme {
    /** The main colour: the title bar of the pages drawn in it. */
    public static final int M1 = 0xFF1E6FE8;

    private TyTheme() {
    }
}
