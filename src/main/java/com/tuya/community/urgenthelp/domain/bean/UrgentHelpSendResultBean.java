/*
 * Wraps a single package-private boolean, send, with no accessors.
 */
package com.tuya.community.urgenthelp.domain.bean;

public class UrgentHelpSendResultBean {
    boolean send;
}
