package com.tuya.community.android.urgenthelp.api;

/**
 * Urgent help.
 */
public interface ITuyaCommunityUrgentHelpService {
}
