/*
 * Concrete enter service with no members beyond its empty base.
 */
package com.tuya.smart.community.service.view;

import com.tuya.smart.community.service.api.AbsCommServiceEnterService;

public class CommonServiceEnterService extends AbsCommServiceEnterService {
}
