package com.tuya.smart.uispecs.component.recyclerView.swipe;

/**
 * Fills the menus of the rows of one view type; a row whose menus stay empty has none.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
