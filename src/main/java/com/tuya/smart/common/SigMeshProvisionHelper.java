/*
 * Builds a mesh message listener that watches incoming access messages during provisioning. When
 * the first byte of the access PDU puts the value 2 in its top two bits and the opcode is 0x8025,
 * it reports that the mesh net opened to the activator, passing searchDeviceBean.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.bean.Message;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

public class SigMeshProvisionHelper {

    public EmptyMarker activator;
    public MeshProvisionConfig provisionConfig;

    public SigMeshProvisionHelper(EmptyMarker provisionActivator, MeshProvisionConfig provisionConfig) {
        this.activator = provisionActivator;
        this.provisionConfig = provisionConfig;
    }

    /**
     * Must be assigned before the matching message arrives; otherwise null is passed on.
     */
    public SigMeshSearchDeviceBean searchDeviceBean;
    public MeshMessageListener messageListener = new MeshMessageListener() {


        @Override
        public void onMessage(Message message) {
            if(message instanceof AccessMessage){
                AccessMessage msg = (AccessMessage) message;
                // An empty access PDU would throw ArrayIndexOutOfBoundsException here.
                byte head = msg.getAccessPdu()[0];
                // top two bits of the first access PDU byte
                int type = (head & 0xf0) >> 6;
                if(type==2 && message.getOpCode() == 0x8025){
                    new ConfigStatusMessage(msg);
                    // activator must be a ProvisionCallbackImpl or the cast throws
                    // ClassCastException.
                    if(activator!=null) {
                        ((SigMeshProvisioningImpl.ProvisionCallbackImpl) activator).onMeshNetOpened(searchDeviceBean);
                    }
                }
            }
        }

    };

    /**
     * Returns the same listener instance on every call.
     */
    public MeshMessageListener getListener() {
        return this.messageListener;
    }


}
