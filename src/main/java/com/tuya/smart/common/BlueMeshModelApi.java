/*
 * Marker interface that makes a model an IModel and declares no methods of its own.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.mvp.model.IModel;

public interface BlueMeshModelApi extends IModel {
}
