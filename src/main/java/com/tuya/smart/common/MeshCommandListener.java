/*
 * Receives raw notifications from the mesh connection and turns them into mesh messages through
 * the connect context's codec and handler. Control messages are handled against
 * MeshConnectManager's current connection. Access messages are parsed, and when parsing works they
 * are broadcast as a ConfigHolder event.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;
import com.tuya.sdk.sigmesh.bean.ControlMessage;
import com.tuya.sdk.sigmesh.bean.Message;
import com.tuya.smart.android.base.event.BaseEventSender;
import com.tuya.smart.android.common.utils.L;

public class MeshCommandListener implements ProvisioningCallback {
    public MeshCommandListener(ConnectContext connectContext) {
        this.activator = connectContext;
    }

    public final ConnectContext activator;

    @Override
    public void onCommandNotify(byte[] bytes) {
        L.d("TuyaBlueMeshActivatorImpl", "onCommandNotify");
        if (bytes == null) {
            return;
        }
        // Only frames whose first byte is zero are decoded; others are ignored.
        if (bytes[0] == 0) {
            try {
                Message message = this.activator.messageCodec.decode(bytes);
                // A null result from the codec is only logged, since the message may not be fully
                // reassembled yet.
                if (message != null) {
                    if (message instanceof ControlMessage) {
                        ConnectContext connectContext = this.activator;
                        connectContext.messageHandler.handleControlMessage((ControlMessage) message, MeshConnectManager.INSTANCE.connection);
                        return;
                    }
                    // Any message that is not a ControlMessage is cast to AccessMessage.
                    MeshMessageParser parsedMessage = this.activator.messageHandler.handleAccessMessage((AccessMessage) message);
                    if (parsedMessage != null) {
                        BaseEventSender.send(new ConfigHolder(parsedMessage));
                    } else {
                        L.d("TuyaBlueMeshActivatorImpl", "parse access message is fail");
                    }
                } else {
                    L.d("TuyaBlueMeshActivatorImpl", "Message reassembly may not be completed yet!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
