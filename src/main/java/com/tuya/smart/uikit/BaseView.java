package com.tuya.smart.uikit;

/** A view of the UI kit that a module names in the kit's configuration and the kit makes by class name. */
public interface BaseView {
}
