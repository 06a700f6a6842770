package com.tuya.smart.uispecs.component.recyclerView.swipe;

/** A tapped swipe menu item under the list library's name: its row's position; closes the menu. */
public interface SwipeMenuClickEvent {
    int getPosition();

    void closeMenu();
}
