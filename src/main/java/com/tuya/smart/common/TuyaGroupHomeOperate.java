/*
 * Shared ITuyaHomeOperate that registers a new group for a mesh id. It adds the group to the group
 * plugin's cache when that plugin is present. It then records the group under the home that owns
 * the mesh, and links the group's relation node beneath the mesh node.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.interior.home.ITuyaHomeOperate;

public class TuyaGroupHomeOperate implements ITuyaHomeOperate {
    public static final ITuyaHomeOperate instance = new TuyaGroupHomeOperate();

    @Override // com.tuya.smart.interior.home.ITuyaHomeOperate
    public void addGroup(String str, GroupRespBean groupRespBean) {
        ITuyaGroupPlugin iTuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        // The plugin may be absent; the relation cache is updated either way.
        if (iTuyaGroupPlugin != null) {
            iTuyaGroupPlugin.getGroupCacheInstance().addGroup(groupRespBean);
        }
        ((TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.getInstance()).addGroupToHome(((TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.getInstance()).getHomeIdByMeshId(str), groupRespBean.getId());
        // Attach the group's relation node under the mesh it belongs to
        TuyaHomeRelationCacheManager manager = (TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.getInstance();
        // The group node is looked up only after the group was added to its home.
        TuyaHomeRelationCacheManager.RelationNode groupNode = manager.findNode(manager.relationMap, manager.groupKey(groupRespBean.getId()));
        // If no node exists for the group key, the mesh link is skipped and the home assignment
        // stays in place.
        if (groupNode != null) {
            manager.addChildNode(manager.relationMap, manager.meshKey(str), groupNode);
        }
    }
}
