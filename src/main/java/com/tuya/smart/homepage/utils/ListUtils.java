package com.tuya.smart.homepage.utils;

import java.util.ArrayList;
import java.util.List;

/** The list the screen shows: a copy of the cards, so later changes of the data don't reach it. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> copyOf(List<T> items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }
}
