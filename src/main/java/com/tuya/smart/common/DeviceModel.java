/*
 * Extends IModel without adding members, giving device models their own type.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.mvp.model.IModel;

public interface DeviceModel extends IModel {
}
