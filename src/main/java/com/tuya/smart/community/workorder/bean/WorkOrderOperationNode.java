package com.tuya.smart.community.workorder.bean;

/**
 * One step of a work order's operation log on the older detail screen.
 */
public class WorkOrderOperationNode {
}
