package com.tuya.community.android.home.bean;

/**
 * The owner of a house, as the cloud sends it.
 */
public class TuyaCommunityHomeOwnerInfoBean {
}
