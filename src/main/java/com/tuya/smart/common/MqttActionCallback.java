/*
 * Callback pair for an action: onSuccess with no data, or onError with a code and a message.
 */
package com.tuya.smart.common;

public interface MqttActionCallback {
    public void onSuccess();

    public void onError(String code, String error);
}
