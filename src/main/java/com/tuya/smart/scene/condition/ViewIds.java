package com.tuya.smart.scene.condition;

import com.tuya.smart.sceneui.R;

/** The scene conditions' view ids, under the names their code reads them by. */
public final class ViewIds {
    public static final int cell_weather_enum = R.id.cell_weather_enum;

    private ViewIds() {
    }
}
