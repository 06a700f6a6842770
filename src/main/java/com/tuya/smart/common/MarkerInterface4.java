/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.tuya.smart.common;

public interface MarkerInterface4 {
}
