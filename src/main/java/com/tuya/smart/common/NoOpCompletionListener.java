/*
 * A completion listener that ignores both success and failure; the context argument is not kept.
 */
package com.tuya.smart.common;

public class NoOpCompletionListener implements ActionCallback2 {
    public NoOpCompletionListener(ConfigContext ctx) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure(Exception exception) {

    }
}
