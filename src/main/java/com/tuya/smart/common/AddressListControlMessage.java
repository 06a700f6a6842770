/*
 * Builds a control message whose payload lists mesh addresses two bytes each, copying the given
 * list at construction and checking it only when the payload is requested.
 */
package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.List;

public class AddressListControlMessage extends EncodedMessage {
    public final List<MeshAddress> addresses = new ArrayList();

    public AddressListControlMessage(List<MeshAddress> addresses) throws IllegalArgumentException {
        this.addresses.addAll(addresses);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public byte[] getPayload() {
        // The constructor accepts an empty list, so the emptiness check happens here, at payload
        // time.
        if (this.addresses.isEmpty()) {
            throw new IllegalArgumentException("Address list cannot be empty!");
        }
        // Two bytes per address, written in reversed byte order
        byte[] parametersLength = new byte[this.addresses.size() * 2];
        int i = 0;
        for (MeshAddress meshAddress : this.addresses) {
            // For an address held as bytes {0x12, 0x34}, the payload gets 0x34 then 0x12.
            parametersLength[i] = meshAddress.address[1];
            parametersLength[i + 1] = meshAddress.address[0];
            i += 2;
        }
        return parametersLength;
    }
}
