package com.tuya.smart.scene.condition;

import com.tuya.smart.sceneui.R;

/** The scene conditions' layouts, under the names their code reads them by. */
public final class Layouts {
    public static final int weather_enum_item = R.layout.weather_enum_item;

    private Layouts() {
    }
}
