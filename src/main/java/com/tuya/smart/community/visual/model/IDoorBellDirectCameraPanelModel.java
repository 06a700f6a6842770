/*
 * Marker contract that adds no methods to the camera panel model.
 */
package com.tuya.smart.community.visual.model;

import com.tuya.smart.camera.base.model.IPanelModel;

public interface IDoorBellDirectCameraPanelModel extends IPanelModel {
}
