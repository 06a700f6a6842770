package com.tuya.community.android.urgenthelp.api;

/**
 * The urgenthelp module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityUrgentHelpPlugin {
    ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance();
}
