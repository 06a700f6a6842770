package com.tuya.smart.scene.api;

import unnamed.BaseService;

/**
 * The scenes of the current home, as the smart-home tab hosts them.
 */
public abstract class SceneMainService extends BaseService {
}
