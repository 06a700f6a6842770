/*
 * Car detail view contract; it declares no methods at all.
 */
package com.tuya.smart.carmanage.view;

public interface ICarDetailView {

}
