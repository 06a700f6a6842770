package com.tuya.smart.homepage.api;

/** Told when the home page is to show its data again. */
public interface HomepageServiceListener {
    void notifyHomepage();
}
