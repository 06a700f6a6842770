package com.tuya.smart.common;

import android.content.Context;

/**
 * The name the SIG mesh manager gives the SIG mesh storage ({@link SigMeshStorage}): its
 * {@code getInstance().preferences} are that storage's one instance and preferences.
 */
public class SigMeshPreferences extends SigMeshStorage {

    private SigMeshPreferences(Context context) {
        super(context);
    }
}
