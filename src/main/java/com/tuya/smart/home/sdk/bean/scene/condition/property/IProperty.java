package com.tuya.smart.home.sdk.bean.scene.condition.property;

import java.io.Serializable;

/**
 * The value range of a scene condition's data point (its kinds: enum, value, bool).
 */
public interface IProperty extends Serializable {
}
