package com.tuya.community.android.urgenthelp.bean;

/**
 * One emergency contact of an urgent help config.
 */
public class TuyaCommunityUrgentHelpContactInfoBean {
}
