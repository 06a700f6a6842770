/*
 * Plain holder for a packet's name, value, label, command-callback type, size, index, payload and
 * tag, with getters for some of them.
 */
package com.tuya.smart.common;

public class PacketData2 {

    public String name;
    public String value;
    public String label;
    public CallbackHolder.CommandCallback type;
    public int size;
    public int index;
    public byte[] data;
    public String tag;


    public CallbackHolder.CommandCallback getType() {
        return this.type;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return this.size;
    }

    /**
     * Returns a copy so callers cannot alter the stored payload; throws if data is null.
     */
    public byte[] getData() {
        return this.data.clone();
    }

}
