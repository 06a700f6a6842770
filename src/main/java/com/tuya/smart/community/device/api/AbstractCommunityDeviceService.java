/*
 * Declares the service contract for loading a project's device group for a given scope.
 */
package com.tuya.smart.community.device.api;

import unnamed.BaseService;
import unnamed.GroupScope;

public abstract class AbstractCommunityDeviceService extends BaseService {

    public abstract void initDeviceGroupInfo(String projectId, GroupScope scope, OnDeviceGroupInfoCallback callback);
}
