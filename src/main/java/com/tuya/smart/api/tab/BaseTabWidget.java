package com.tuya.smart.api.tab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One tab of the main screen: its button for the bottom bar and its page. The host calls the
 * on... hooks as the user moves between tabs.
 */
public abstract class BaseTabWidget {

    /** The tab's button for the bottom bar, or null when the tab has none. */
    public abstract View getTabView(Context context);

    /** The page the tab shows. */
    public abstract Fragment getFragment();

    public void onTabSelected() {
    }

    public void onTabUnselected() {
    }

    /** The host's tabs are all set up and shown. */
    public void onTabReady() {
    }

    /** Asks the tab to load its page again. */
    public void reloadTab() {
    }
}
