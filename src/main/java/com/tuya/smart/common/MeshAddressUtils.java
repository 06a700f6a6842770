package com.tuya.smart.common;

/** Mesh node addresses: a node id is its address in hex. */
public class MeshAddressUtils {
    public static int parseAddress(String nodeId) {
        return Integer.parseInt(nodeId, 16);
    }
}
