/*
 * Declares no methods, so implementing it adds no obligation.
 */
package com.tuya.community.family.management.view.presenter;

public interface Presenter {


}
