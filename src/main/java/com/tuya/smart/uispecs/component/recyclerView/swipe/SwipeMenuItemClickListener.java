package com.tuya.smart.uispecs.component.recyclerView.swipe;

import unnamed.SwipeMenuItemInfo;

/**
 * Told when a menu item of a row is tapped.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuItemInfo menuItemInfo);
}
