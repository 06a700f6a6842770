package com.tuya.community.familylist.view;

/**
 * Combines navigation bar visibility callbacks with Runnable so one object can serve as both.
 */
public interface ImmersionCallback extends OnNavigationBarListener, Runnable {

    /** The navigation bar was shown or hidden: the screens name it so. */
    void onNavigationBarChange(boolean isNavigationAtBottom);

    @Override
    default void onNavigationBarVisibilityChanged(boolean z) {
        onNavigationBarChange(z);
    }
}
