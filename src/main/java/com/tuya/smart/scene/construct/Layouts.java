package com.tuya.smart.scene.construct;

/** The scene construction's layouts, under the names its code reads them by. */
public final class Layouts {
    public static final int scene_dialog_zigbee_validate_result_item = R.layout.scene_dialog_zigbee_validate_result_item;

    private Layouts() {
    }
}
