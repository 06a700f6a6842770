package com.tuya.community.android.urgenthelp.bean;

/**
 * A device that an urgent help config can name.
 */
public class TuyaCommunityUrgentHelpDeviceBean {
}
