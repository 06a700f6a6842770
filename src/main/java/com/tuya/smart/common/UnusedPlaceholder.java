/*
 * Empty class whose only member is a no-argument constructor, so it holds no state.
 */
package com.tuya.smart.common;

public class UnusedPlaceholder {
    public UnusedPlaceholder() {
    }
}
