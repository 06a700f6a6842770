/*
 * Mutable holder of a sequence number, flags, a total, a status and a list of byte-array chunks,
 * all starting at zero or empty.
 */
package com.tuya.smart.common;

import java.util.ArrayList;
import java.util.List;

public class PacketBuffer {

    public int seq = 0;
    public int flags = 0;
    public int total = 0;

    public List<byte[]> chunks = new ArrayList<>();
    public int status = 0;
}
