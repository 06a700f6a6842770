/*
 * Its constructor takes a lock value and a key but holds no state.
 */
package com.tuya.smart.common;

public class SecurityKeyHolder {

    public SecurityKeyHolder(long lock, String key) {
    }
}
