/*
 * Holds a result code and a count, both 0 unless given, together with an untyped data value.
 */
package com.tuya.smart.common;

public class ResponseHolder {
    public int code = 0;
    public int count = 0;
    public Object data;

    public ResponseHolder(int code, int count) {
        this.code = code;
        this.count = count;
    }

}
