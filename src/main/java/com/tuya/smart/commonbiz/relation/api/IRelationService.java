package com.tuya.smart.commonbiz.relation.api;

/**
 * The relation (house) the app currently works in.
 */
public interface IRelationService {
    long getCurrentRelationId();
}
