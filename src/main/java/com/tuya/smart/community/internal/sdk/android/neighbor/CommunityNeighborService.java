package com.tuya.smart.community.internal.sdk.android.neighbor;

import unnamed.CommunityNeighborManager;

/** The neighbour service under the name NeighborPluginProvider makes: the built CommunityNeighborManager. */
public class CommunityNeighborService extends CommunityNeighborManager {
    public CommunityNeighborService(String projectId, String roomId) {
        super(projectId, roomId);
    }
}
