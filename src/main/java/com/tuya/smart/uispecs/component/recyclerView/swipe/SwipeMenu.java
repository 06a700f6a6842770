package com.tuya.smart.uispecs.component.recyclerView.swipe;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeMenuItemBuilder;

/**
 * The items of one side's menu of a row, in the order they show.
 */
public class SwipeMenu {
    private final List<SwipeMenuItemBuilder> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItemBuilder item) {
        items.add(item);
    }

    public List<SwipeMenuItemBuilder> getMenuItems() {
        return items;
    }

    /** Adds an item, under the name the house list adds it by. */
    public void a(SwipeMenuItemBuilder item) {
        addMenuItem(item);
    }
}
