package com.tuya.smart.scene.base.bean;

/**
 * The scene list's name for a menu entry: the smart experience's scene menu bean.
 */
public class SceneMenuBean extends com.tuya.smart.community.smartexperience.api.bean.SceneMenuBean {
}
