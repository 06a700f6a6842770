package com.tuya.smart.commonbiz.relation;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;

import unnamed.ServiceManager;

/**
 * The relation the app works in: the resident's current house, as the family service keeps it.
 */
public class RelationService extends AbsRelationService {
    @Override
    public long getCurrentRelationId() {
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        return familyService == null ? 0 : familyService.getCurrentHomeId();
    }
}
