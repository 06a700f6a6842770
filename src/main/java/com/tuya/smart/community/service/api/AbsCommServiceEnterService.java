/*
 * Service base class that adds no members to BaseService.
 */
package com.tuya.smart.community.service.api;

import unnamed.BaseService;

public abstract class AbsCommServiceEnterService extends BaseService {
}
