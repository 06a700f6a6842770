package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.AccessMessage;

public abstract class MeshAccessMessage2 extends MeshMessageParser {

    public MeshAccessMessage2(AccessMessage accessMessage) {
        // The message field is inherited from MeshMessageParser.
        this.message = accessMessage;
    }

}
