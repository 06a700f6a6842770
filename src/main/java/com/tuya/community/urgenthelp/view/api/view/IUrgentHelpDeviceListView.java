/*
 * Empty marker interface that gives implementers no methods to provide.
 */
package com.tuya.community.urgenthelp.view.api.view;

public interface IUrgentHelpDeviceListView {

}
