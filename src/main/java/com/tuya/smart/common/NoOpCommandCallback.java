/*
 * Command callback that ignores both outcomes; the config given to the constructor is not kept.
 */
package com.tuya.smart.common;

public class NoOpCommandCallback implements ActionCallback2 {
    public NoOpCommandCallback(ConfigContext config) {
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onSuccess() {

    }
}
