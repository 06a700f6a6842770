/*
 * Model that adds and removes devices by id and has a teardown hook.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.model;

public interface IPublicMonitorModel {
    void addDevice(String devId, String voDevId);

    void removeDevice(String groupId, String voDevId);

    void onDestroy();

}
