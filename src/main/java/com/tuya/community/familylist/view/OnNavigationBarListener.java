/*
 * A callback with one method, which takes a single boolean flag about whether the navigation bar
 * is visible.
 */
package com.tuya.community.familylist.view;

public interface OnNavigationBarListener {

    void onNavigationBarVisibilityChanged(boolean z);
}
