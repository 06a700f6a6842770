package com.tuya.smart.community.smartexperience.model;

/**
 * Loads the current home's scenes.
 */
public interface IOneClickExcuteModel {
    void loadScenes();
}
