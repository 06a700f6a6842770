/*
 * Empty marker interface that alarm dialog and guide managers implement.
 */
package com.tuya.smart.community.house.security.view.api.view;

public interface IHouseSecurityAlarmMsgView {

}
