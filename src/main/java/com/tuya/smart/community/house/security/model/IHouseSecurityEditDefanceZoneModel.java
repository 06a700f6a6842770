/*
 * Zone editing model marker; it declares no methods at all.
 */
package com.tuya.smart.community.house.security.model;

public interface IHouseSecurityEditDefanceZoneModel {
}
