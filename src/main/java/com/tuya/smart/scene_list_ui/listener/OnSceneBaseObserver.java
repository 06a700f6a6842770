/*
 * Empty marker interface that both scene observer interfaces extend as a common parent.
 */
package com.tuya.smart.scene_list_ui.listener;

public interface OnSceneBaseObserver {
}
