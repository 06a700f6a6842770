package com.tuya.smart.common;

/** A model whose helpers are released when its owner goes. */
public interface ModelLifecycle extends Destroyable {
}
