package com.tuya.smart.uispecs.component.recyclerView;

/**
 * Told when a row's swipe menu has been swiped open.
 */
public interface OnSwipeMenuOpenListener {
    void onMenuOpen(int viewType, int position);
}
