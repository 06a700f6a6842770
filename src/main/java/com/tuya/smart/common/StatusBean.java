/*
 * A plain data holder with public fields and getters for a label, name, path, count, type, width,
 * height, index and an untyped payload.
 */
package com.tuya.smart.common;

public class StatusBean {
    public String label;
    public String name;
    public String path;
    public int count;
    public int type;
    public Object payload;
    /**
     * A bean whose index was never set reports -1, not 0, so it is not confused with the first
     * position.
     */
    public int index = -1;
    public int height;
    public int width;

    public Object getPayload() {
        return payload;
    }

    public int getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }
}
