package com.tuya.smart.scene.business;

import com.tuyasmart.stencil.base.activity.BaseActivity;

/**
 * The scene module's base screen, which the scene pages' generated Hilt bases extend.
 */
public abstract class SceneBaseActivity extends BaseActivity {
}
