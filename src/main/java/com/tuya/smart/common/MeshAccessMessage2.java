package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

public abstract class MeshAccessMessage2 extends MeshMessageParser {
    /** The message's parameters, as its subclasses read them. */
    public byte[] parameters;

    public MeshAccessMessage2(AccessMessage accessMessage) {
        // The message field is inherited from MeshMessageParser.
        this.message = accessMessage;
    }

}
