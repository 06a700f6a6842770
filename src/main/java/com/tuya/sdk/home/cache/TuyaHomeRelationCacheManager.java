package com.tuya.sdk.home.cache;

import com.tuya.smart.common.RoomCache;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.Map;
import java.util.Set;

/**
 * The home plugin's relations of homes, devices and groups under the name the home callbacks import:
 * common's {@link com.tuya.smart.common.TuyaHomeRelationCacheManager}, whose state is the data manager's.
 */
public class TuyaHomeRelationCacheManager extends com.tuya.smart.common.TuyaHomeRelationCacheManager {
    private static final TuyaHomeRelationCacheManager INSTANCE = new TuyaHomeRelationCacheManager();

    public static IHomeCacheManager getInstance() {
        return INSTANCE;
    }

    /** The instance, under the name the group's room answer calls. */
    public static IHomeCacheManager bdpdqbp() {
        return INSTANCE;
    }

    /** The relation cache, under the name the group's room answer reads. */
    public final Map<String, Set<String>> bppdpdq = relationTree;

    /** The node of a group in the relation cache. */
    public String bdpdqbp(long groupId) {
        return "group_" + groupId;
    }

    /** The node of a room in the relation cache (as the room's devices are kept). */
    public String bppdpdq(long roomId) {
        return getRelationNode(roomId);
    }

    /** The child node leaves the parent node. */
    public void bppdpdq(Map<String, Set<String>> tree, String parent, String child) {
        Set<String> children = tree.get(parent);
        if (children != null) {
            children.remove(child);
        }
    }

    /** The room kept that holds the group, or null. */
    public RoomBean getRoomBeanByGroup(long groupId) {
        for (RoomBean room : RoomCache.getInstance().rooms.values()) {
            Set<String> children = relationTree.get(bppdpdq(room.getRoomId()));
            if (children != null && children.contains(bdpdqbp(groupId))) {
                return room;
            }
        }
        return null;
    }

    /** The group joins the room's nodes, once. */
    public void addGroupToRoom(long roomId, long groupId) {
        addRelation(relationTree, bppdpdq(roomId), bdpdqbp(groupId));
    }
}
