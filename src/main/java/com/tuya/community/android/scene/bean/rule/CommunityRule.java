package com.tuya.community.android.scene.bean.rule;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A scene condition's rule: its expression, such as ["$temp", ">", 25], as its kinds fill it.
 */
public abstract class CommunityRule implements Serializable {
    protected final ArrayList<Object> expr = new ArrayList<>();
}
