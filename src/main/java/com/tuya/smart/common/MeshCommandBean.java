package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A query of one data point (its id set after it is made): the query frame of {@link ByteListRequest}.
 */
public class MeshCommandBean extends ByteListRequest {

    public MeshCommandBean() {
        super(new ArrayList<String>());
    }

    @Override
    public byte[] getIv() {
        this.payload2 = Collections.singletonList(String.valueOf(this.dpId));
        return super.getIv();
    }
}
