/*
 * Listens for mesh messages and, when a composition data reply arrives, copies its element,
 * product, version and company identifiers into deviceBean. It also stores the parsed data on the
 * provisioned node and reports success through the callback. deviceBean must be assigned before
 * such a message is delivered.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.bean.Message;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

/**
 * 处理设备返回的 composition 信息 {@link CompositionData}
 */
public class CompositionConfigHandler {
    public CompositionConfigHandler(BleEventListener callback, MeshProvisioningHelper handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public BleEventListener callback;
    public MeshProvisioningHelper handler;
    public SigMeshSearchDeviceBean deviceBean;

    public MeshMessageListener messageListener = new MeshMessageListener() {
        @Override
        public void onMessage(Message message) {
            if (message instanceof AccessMessage) {
                AccessMessage accessMessage = (AccessMessage) message;
                byte[] accessPdu = accessMessage.getAccessPdu();
                // Type 0 means the top two bits of the first byte are clear, which holds for
                // values below 0x40. Combined with opcode 2, this picks out the composition reply;
                // every other message is ignored.
                int type = (accessPdu[0] & 0xF0) >> 6;
                if (type != 0 || message.getOpCode() != 2) {
                    return;
                }
                CompositionData data = new CompositionData(accessMessage);
                deviceBean.setElement(data.element);
                deviceBean.setProductIdentifier(data.productIdentifier);
                deviceBean.setVersionIdentifier(data.versionIdentifier);
                deviceBean.setCompanyIdentifier(data.companyIdentifier);
                deviceBean.getProvisionedMeshNode().setCompositionData(data);
                // A null callback still lets the device bean be updated; only the notification is
                // skipped.
                if (callback != null) {
                    callback.onConfigureCompositionDataSuccess(deviceBean);
                }
            }
        }
    };

    public MeshMessageListener getMessageListener() {
        return messageListener;
    }
}
