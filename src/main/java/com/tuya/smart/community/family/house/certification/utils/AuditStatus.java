/*
 * Declares an interface with no constants or methods at all.
 */
package com.tuya.smart.community.family.house.certification.utils;

public interface AuditStatus {
}
