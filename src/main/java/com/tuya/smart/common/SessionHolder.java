/*
 * Pairs a command callback given at construction with a separately set listener.
 */
package com.tuya.smart.common;

public class SessionHolder {
    public CallbackOwner listener;
    public CommandCallback config;

    public SessionHolder(CommandCallback config) {
        this.config = config;
    }

}
