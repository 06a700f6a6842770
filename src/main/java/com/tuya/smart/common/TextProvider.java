package com.tuya.smart.common;

/**
 * Gives the MQTT connection the signed-in user's topic path (label), session id (hint) and key (value).
 */
public interface TextProvider {
    String getLabel();

    String getHint();

    String getValue();
}
