/*
 * Declares an interface with no members, so implementers owe no methods.
 */
package com.tuya.smart.community.house.security.domain.api;

public interface IHouseSecurityRepository {
}
