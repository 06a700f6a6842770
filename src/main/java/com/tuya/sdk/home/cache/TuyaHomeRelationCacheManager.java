package com.tuya.sdk.home.cache;

import com.tuya.smart.common.RoomCache;
import com.tuya.smart.home.sdk.api.IHomeCacheManager;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.RoomItemType;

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

    /** The kinds of the home's nodes: a device or a group (as the cloud's answers number them), or a room. */
    public enum HomeDataType {
        DEVICE(RoomItemType.DEVICE.getType()),
        GROUP(RoomItemType.GROUP.getType()),
        ROOM(3);

        private final int type;

        HomeDataType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** One node of the relation cache with the nodes under it; {@link #saveNode} writes its links back. */
    public static class RelationNode {
        public final String key;
        public final List<RelationNode> children = new ArrayList<>();

        public RelationNode(String key) {
            this.key = key;
        }
    }

    /** The relation cache, under the name the home's sort answer reads. */
    public final Map<String, Set<String>> relations = relationTree;

    public String groupKey(long groupId) {
        return bdpdqbp(groupId);
    }

    /** A device's node is its id (as the room's devices are kept). */
    public String deviceKey(String devId) {
        return devId;
    }

    /** The node of an owner (a home's owner), with the nodes under it. */
    public RelationNode getNode(long ownerId) {
        RelationNode node = new RelationNode(getRelationNode(ownerId));
        Set<String> children = relationTree.get(node.key);
        if (children != null) {
            for (String child : children) {
                node.children.add(new RelationNode(child));
            }
        }
        return node;
    }

    /** The node of this key where the cache holds it (under a node or with nodes under it), else null. */
    public RelationNode findNode(Map<String, Set<String>> tree, String key) {
        if (tree.containsKey(key)) {
            return new RelationNode(key);
        }
        for (Set<String> children : tree.values()) {
            if (children.contains(key)) {
                return new RelationNode(key);
            }
        }
        return null;
    }

    /** The node's children go under it, each once. */
    public void saveNode(Map<String, Set<String>> tree, RelationNode node) {
        for (RelationNode child : node.children) {
            addRelation(tree, node.key, child.key);
        }
    }

    /** The node leaves every node of the kind given (of a room: every room kept). */
    public void detachFrom(Map<String, Set<String>> tree, HomeDataType parentType, String key) {
        if (parentType == HomeDataType.ROOM) {
            for (RoomBean room : RoomCache.getInstance().rooms.values()) {
                bppdpdq(tree, bppdpdq(room.getRoomId()), key);
            }
        }
    }
    /** The node goes under the parent node, once. */
    public void addChildNode(Map<String, Set<String>> tree, String parent, RelationNode node) {
        addRelation(tree, parent, node.key);
    }
}
