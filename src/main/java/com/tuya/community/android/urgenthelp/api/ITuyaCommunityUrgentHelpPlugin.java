package com.tuya.community.android.urgenthelp.api;


/**
 * The urgent help module's entry, registered under this interface.
 */
public interface ITuyaCommunityUrgentHelpPlugin {
    ITuyaCommunityUrgentHelpService getTuyaCommunityUrgentHelpInstance();
}
