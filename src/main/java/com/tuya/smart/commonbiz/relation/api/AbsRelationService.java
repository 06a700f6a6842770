package com.tuya.smart.commonbiz.relation.api;

import unnamed.BaseService;

/**
 * The relation service, found under this class's name.
 */
public abstract class AbsRelationService extends BaseService implements IRelationService {
}
