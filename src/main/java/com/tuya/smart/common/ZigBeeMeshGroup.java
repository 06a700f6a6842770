/*
 * Mesh group that publishes data points through a group model built from the given timeout,
 * addressing each publish by the stored group id.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaMeshGroup;

public class ZigBeeMeshGroup implements ITuyaMeshGroup {
    public ITuyaGroupModel groupModel;
    public String groupId;

    public ZigBeeMeshGroup(String id, long timeout) {
        this.groupId = id;
        this.groupModel = new ApiClientHolder(timeout);
    }

    @Override
    public void publishDps(String devPanelId, String protocol, String dps, String gwId, IResultCallback callback) {
        // The arguments are reordered here: devPanelId moves after dps, and the constant 2 goes
        // before gwId.
        groupModel.publishZigBeeGroupDps(groupId, protocol, dps, devPanelId, 2, gwId, callback);
    }
}
