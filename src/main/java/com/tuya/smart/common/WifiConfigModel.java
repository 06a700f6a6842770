/*
 * Marker type that extends IModel and declares no members of its own.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.mvp.model.IModel;

public interface WifiConfigModel extends IModel {
}
