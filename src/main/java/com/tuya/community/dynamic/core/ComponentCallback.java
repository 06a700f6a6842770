package com.tuya.community.dynamic.core;

/** Told of a card whose data arrives later than the page's parse (no card of the app does so). */
public interface ComponentCallback<T> {
}
