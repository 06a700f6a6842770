package com.tuya.smart.scene.action;

/** The scene action pages' layouts, under the names their code reads them by. */
public final class Layouts {
    public static final int choose_linkage_item = R.layout.choose_linkage_item;

    private Layouts() {
    }
}
