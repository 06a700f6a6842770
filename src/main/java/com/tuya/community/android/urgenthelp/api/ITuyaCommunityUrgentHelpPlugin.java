package com.tuya.community.android.urgenthelp.api;

/**
 * The urgent help module of the community SDK.
 */
public interface ITuyaCommunityUrgentHelpPlugin {
    ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance();
}
