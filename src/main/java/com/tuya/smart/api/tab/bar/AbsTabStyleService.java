package com.tuya.smart.api.tab.bar;

import android.content.Context;

import unnamed.BaseService;

/**
 * Lets an app restyle the main screen's tabs: its own bar, its own tab buttons, or a named style.
 * Each may be null, and the defaults are used.
 */
public abstract class AbsTabStyleService extends BaseService {
    public abstract INavBar getNavBar();

    public abstract ITabItemUi getTabItemUi(Context context);

    public abstract String getTabStyle();
}
