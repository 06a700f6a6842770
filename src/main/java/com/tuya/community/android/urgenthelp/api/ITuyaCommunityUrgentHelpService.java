package com.tuya.community.android.urgenthelp.api;

/**
 * The urgent help service of the community SDK.
 */
public interface ITuyaCommunityUrgentHelpService {
}
