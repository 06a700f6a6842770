/*
 * Stands in for React Native's view manager type (the RN host is not rebuilt): a native view a package offers
 * by name.
 */
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}
