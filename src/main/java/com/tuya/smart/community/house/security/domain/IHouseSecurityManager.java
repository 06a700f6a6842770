/*
 * Declares an interface with no members; implementing it adds no methods.
 */
package com.tuya.smart.community.house.security.domain;

public interface IHouseSecurityManager {
}
