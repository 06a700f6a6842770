/*
 * Has a single method: the PublicMonitorDevice list for a DeviceListRequest arrives through
 * onSuccess, or an error code and message arrive through onFailure.
 */
package com.tuya.community.visualspeak.domain.repository;

import com.tuya.community.visualspeak.api.bean.PublicMonitorDevice;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;

import java.util.List;

import unnamed.DeviceListRequest;

/** The community's public cameras, a page at a time. */
public interface PublicMonitorRepository {
    void getDeviceList(DeviceListRequest request, ICommunityVisualSpeakResultCallback<List<PublicMonitorDevice>> callback);
}
