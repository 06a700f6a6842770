/*
 * Holds a single public boolean result, which stays false until set.
 */
package com.tuya.smart.community.workorder.bean;

public class WorkOrderInvalidResponseBean {
    public boolean result;
}
