package com.tuya.community.dynamic.core;

import java.util.List;

/** Where a dynamic page puts its cards: in a scroller or a list. */
public interface IDynamicContainer<T> {
    void setCards(List<T> list);

    default void clear() {
    }

    /** Lets the page's cards go (the layout manager's name for clear). */
    default void release() {
        clear();
    }
}
