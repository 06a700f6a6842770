/*
 * An empty interface: implementing it adds a type but no methods.
 */
package com.tuya.smart.common;

public abstract interface MarkerInterfaceA {

}
