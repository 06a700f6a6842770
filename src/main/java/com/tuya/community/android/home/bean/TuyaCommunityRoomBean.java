package com.tuya.community.android.home.bean;

/**
 * One room of a house, as the house list gives it; no code in the build reads its fields yet.
 */
public class TuyaCommunityRoomBean {
}
