package com.tuya.community.dynamic.core;

/** Something the page's host offers its cards (a permission request, for one). */
public interface CapabilityProvider<T> {
}
