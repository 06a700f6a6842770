package com.tuya.smart.api.tab.bar;

import android.content.Context;

import unnamed.BaseService;

/** A service that restyles the bottom bar; without one registered the bar keeps its own look. */
public abstract class AbsTabStyleService extends BaseService {

    public abstract INavBar getNavBar();

    /** A custom tab button, or null to use the built-in one in {@link #getTabStyle()}. */
    public abstract ITabItemUi getTabItemUi(Context context);

    /** "icon_style" for icon-only buttons; anything else gives icon and title. */
    public abstract String getTabStyle();
}
