package com.tuya.smart.common;

/**
 * Holds the answer type of a mesh command.
 */
public class CallbackHolder {

    public interface CommandCallback {
        void onSuccess();

        void onFailure(String code, String error);
    }
}
