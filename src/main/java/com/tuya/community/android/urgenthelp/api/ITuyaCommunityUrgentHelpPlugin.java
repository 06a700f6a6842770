package com.tuya.community.android.urgenthelp.api;

/**
 * Gives the urgent help service.
 */
public interface ITuyaCommunityUrgentHelpPlugin {
    ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance();
}
