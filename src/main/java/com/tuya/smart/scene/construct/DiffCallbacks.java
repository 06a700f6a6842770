package com.tuya.smart.scene.construct;

import androidx.recyclerview.widget.DiffUtil;

import unnamed.ActionItem;

/**
 * The scene pages' row differs by the names the detail list asks for: the action rows' is {@link ActionDiffCallback}.
 */
public final class DiffCallbacks {
    public static final DiffUtil.ItemCallback<ActionItem> DIFFER2 = ActionDiffCallback.INSTANCE;

    private DiffCallbacks() {
    }
}
