/*
 * Reads the 6 address bytes from the access message parameters (held by BaseAccessMessage) into
 * the hex string address2, parsing once when the constructor calls logStatus.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

import java.nio.ByteBuffer;

public class AddressAccessMessage extends BaseAccessMessage {

    public String address2 = "";

    public AddressAccessMessage(AccessMessage message,int status) {
        super(message,status);
        logStatus();
    }


    @Override
    public void logStatus() {
        try {
            if (parameters != null) {
                // payload: 6 address bytes followed by 2 further bytes
                byte[] data = new byte[6];
                byte[] data2 = new byte[2];
                // With fewer than 8 parameter bytes, get throws BufferUnderflowException. The
                // catch below handles it, so address2 keeps its empty default.
                ByteBuffer buffer = ByteBuffer.wrap(parameters);
                buffer.get(data);
                buffer.get(data2);
                address2 = TuyaCommonUtils.bytesToHex(data);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getCommand() {
        return 193;
    }
}
