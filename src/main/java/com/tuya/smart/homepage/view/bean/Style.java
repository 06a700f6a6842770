package com.tuya.smart.homepage.view.bean;

import unnamed.PanelRnParams;

/** The home page's colours: light or dark, as the app's theme mode gives them. */
public enum Style {
    LIGHT, DARK;

    /** The style of the app's theme mode now. */
    public static Style current() {
        return PanelRnParams.isDarkMode() ? DARK : LIGHT;
    }
}
