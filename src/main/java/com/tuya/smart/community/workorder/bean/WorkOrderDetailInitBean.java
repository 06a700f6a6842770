/*
 * Holds public fields only, with no behavior; note that statusName is an int, not a string.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * 工单详情初始化的时候，填充顶部区域数据
 *
 */
public class WorkOrderDetailInitBean {
    public int topBackground;
    public int middleBackground;
    public int statusIcon;
    public int statusName;
    public boolean showCancle;
}
