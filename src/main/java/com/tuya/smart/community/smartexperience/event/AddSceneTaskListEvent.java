/*
 * Listener that receives a SceneListEvent, passed in as allDoorsEvent.
 */
package com.tuya.smart.community.smartexperience.event;

import unnamed.SceneListEvent;

public interface AddSceneTaskListEvent {
    public void onEvent(SceneListEvent allDoorsEvent);
}
