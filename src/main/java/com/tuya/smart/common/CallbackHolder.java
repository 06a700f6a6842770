package com.tuya.smart.common;

/**
 * Holds the answer type of a mesh command; a command's GATT operations are {@link BleCommandSender2}'s.
 */
public class CallbackHolder extends BleCommandSender2 {

    public interface CommandCallback {
        void onSuccess();

        void onFailure(String code, String error);
    }
}
