package com.tuya.smart.jsbridge.base;

/** A web page's callback that the JS bridge answers by name. */
public interface Callback {
    void invoke(Object response);
}
