package com.tuya.smart.interior.event;

import unnamed.MeshTopologyEvent;

/**
 * A subscriber of the SDK's event bus that hears which nodes of a mesh were updated.
 */
public interface MeshRelationUpdateEvent {
    void onEventMainThread(MeshTopologyEvent event);
}
