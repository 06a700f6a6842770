/*
 * Holds an immutable key and value; the constructor takes the key first.
 */
package com.tuya.smart.common;

public class StringPair {
    public final String value;
    public final String key;

    public StringPair(String key, String value) {
        this.value = value;
        this.key = key;
    }
}
