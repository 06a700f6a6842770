package com.tuya.community.dynamic.core;

import java.util.List;

/** Where a dynamic page puts its cards: in a scroller or a list. */
public interface IDynamicContainer<T> {
    void setCards(List<T> list);

    void clear();
}
