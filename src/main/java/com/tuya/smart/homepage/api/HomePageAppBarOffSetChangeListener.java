package com.tuya.smart.homepage.api;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Hears how far the device home's header is scrolled.
 */
public interface HomePageAppBarOffSetChangeListener {
    void a(AppBarLayout appBarLayout, int verticalOffset);
}
