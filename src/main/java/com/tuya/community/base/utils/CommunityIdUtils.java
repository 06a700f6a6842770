package com.tuya.community.base.utils;

import android.text.TextUtils;

/** Runs a step that needs both a room and a community: with either id missing, it does not run. */
public final class CommunityIdUtils {
    private CommunityIdUtils() {
    }

    public interface IdsBlock {
        void run(String roomId, String communityId);
    }

    public static void withIds(String roomId, String communityId, IdsBlock block) {
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(communityId)) {
            block.run(roomId, communityId);
        }
    }

    /** The same step with the community id first, as the feedback list asks for it: the block gets the community id, then the room id. */
    public static void withCommunityAndRoom(String communityId, String roomId, IdsBlock block) {
        withIds(roomId, communityId, (room, community) -> block.run(community, room));
    }
}
