package com.tuya.community.android.urgenthelp.bean;

/**
 * A page of urgent help records.
 */
public class TuyaCommunityUrgentHelpRecordBean {
}
