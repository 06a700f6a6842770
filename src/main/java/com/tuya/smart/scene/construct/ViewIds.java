package com.tuya.smart.scene.construct;

/** The scene construction's view ids, under the names its code reads them by. */
public final class ViewIds {
    public static final int iv_dev_icon = R.id.iv_dev_icon;
    public static final int pb_scene_execute = R.id.pb_scene_execute;
    public static final int tv_dev_name = R.id.tv_dev_name;
    public static final int tv_scene_status = R.id.tv_scene_status;
    public static final int tv_task_describe = R.id.tv_task_describe;

    private ViewIds() {
    }
}
