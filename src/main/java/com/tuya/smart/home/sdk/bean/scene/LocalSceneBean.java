package com.tuya.smart.home.sdk.bean.scene;

/** A local (gateway-run) scene handed to the SDK's callers: a scene with its id, name and background. */
public class LocalSceneBean extends SceneBean {
}
