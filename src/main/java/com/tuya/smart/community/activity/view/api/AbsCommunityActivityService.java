package com.tuya.smart.community.activity.view.api;

import unnamed.BaseService;

/**
 * The community activities' service, looked up by its class name.
 */
public abstract class AbsCommunityActivityService extends BaseService {
}
