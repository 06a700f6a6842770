package com.tuya.community.android.home.bean;

/**
 * The owner of a home, as an invitation shows him.
 */
public class TuyaCommunityHomeOwnerInfoBean {
}
