package com.tuya.security.arm.plugin.api.callback;

/** What the armed mode setting page may ask of the page that opened it; the more page asks for nothing. */
public interface ISecurityArmedModeAbility {
}
