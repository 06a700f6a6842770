/*
 * Holds an error code string and the integer panel event ids that PanelLogRecorder.handleLog maps
 * to statistic event names; the ids run 1 to 9 and then jump to 16, the same set that handleLog's
 * switch covers.
 */
package com.tuya.smart.panel.base.utils;

public final class Constants {
    private Constants() {

    }

    public static final String DATA_INFO_ERROR = "300000";

    // 意见反馈
    public static final int EVENT_FEEDBACK = 1;

    // 场景&自动化
    public static final int EVENT_SCENE_AND_AUTOMATION = 2;

    // 创建群组
    public static final int EVENT_CREATE_GROUP = 3;

    // 共享设备
    public static final int EVENT_SHARE_DEVICE = 4;

    // 设备更换房间
    public static final int EVENT_CHANGE_ROOM = 5;

    // 修改名称
    public static final int EVENT_CHANGE_NAME = 6;

    // 添加智能图标 库图标
    public static final int EVENT_CHANGE_ICON_BY_LIBRARY = 7;

    // 添加智能图标 选择照片
    public static final int EVENT_CHANGE_ICON = 8;

    // 设备离线提醒
    public static final int EVENT_OFFLINE_NOTIFICATION = 9;

    //编辑设备头像信息
    public static final int EVENT_EDIT_HEADER_INFO = 16;
}
