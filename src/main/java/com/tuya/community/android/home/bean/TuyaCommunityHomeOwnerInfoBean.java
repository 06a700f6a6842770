package com.tuya.community.android.home.bean;

/**
 * The owner of a house, as the cloud gives it.
 */
public class TuyaCommunityHomeOwnerInfoBean {
}
