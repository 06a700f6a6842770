package com.tuya.community.android.car.bean;

/** A page of a room's monthly card applications, as the cloud answers them (unnamed.CommunityVehicleBusiness parses the answer into it); nothing reads a member of it. */
public class TuyaCommunityMonthlyCardApplyListBean {
}
