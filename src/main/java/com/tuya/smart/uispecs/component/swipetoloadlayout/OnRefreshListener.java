package com.tuya.smart.uispecs.component.swipetoloadlayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Hears a pull down that asks for a refresh.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    @Override
    default void onRefresh() {
        a();
    }

    /** The refresh under the name the house list hears it by. */
    default void a() {
    }
}
