/*
 * Marker interface with no members; SceneMenuBean implements it so that scene items share one
 * type.
 */
package com.tuya.smart.community.smartexperience.api.bean;

public interface ISceneUIItem {
}
