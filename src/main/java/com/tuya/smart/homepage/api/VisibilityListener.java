package com.tuya.smart.homepage.api;

/** Hears when a home page part shows or hides (the energy management service keeps a list of them). */
public interface VisibilityListener {
}
