package com.tuya.smart.uispecs.component.swipetoloadlayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Hears a pull down that asks for a refresh.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    @Override
    void onRefresh();
}
