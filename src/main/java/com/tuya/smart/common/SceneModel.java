package com.tuya.smart.common;

/** The scene requests' model, which the scene list's answers are made for. */
public class SceneModel {
}
