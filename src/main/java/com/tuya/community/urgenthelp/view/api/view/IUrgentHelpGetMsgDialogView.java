/*
 * Empty marker interface that the foreground alarm manager implements without gaining any methods.
 */
package com.tuya.community.urgenthelp.view.api.view;

public interface IUrgentHelpGetMsgDialogView {

}
